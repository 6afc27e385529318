/*
 * Builds the Apollo object type "QuabeNoDiscountApplicationEdge" once, without key fields, and
 * offers it under two names.
 */
package app.energy.control

import com.apollographql.apollo.api.ObjectType

class QuabeNoDiscountApplicationEdgeTypeHolder {
  companion object {
      /**
       * Has no backing field; each read returns the single instance held by the property below.
       */
      val type: ObjectType get() = quabeNoDiscountApplicationEdgeType
    /**
     * Object type for "QuabeNoDiscountApplicationEdge"
     */
    val quabeNoDiscountApplicationEdgeType: ObjectType =
        ObjectType.Builder("QuabeNoDiscountApplicationEdge").build()
  }
}
