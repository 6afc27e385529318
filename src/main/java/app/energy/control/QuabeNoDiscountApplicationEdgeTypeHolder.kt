package app.energy.control

import com.apollographql.apollo.api.ObjectType

/**
 * Built once, when the companion is first accessed, and then shared by every caller.
 */
class QuabeNoDiscountApplicationEdgeTypeHolder {
  companion object {
    /**
     * Object type for "QuabeNoDiscountApplicationEdge"
     */
    val quabeNoDiscountApplicationEdgeType: ObjectType =
        ObjectType.Builder("QuabeNoDiscountApplicationEdge").build()
  }
}
