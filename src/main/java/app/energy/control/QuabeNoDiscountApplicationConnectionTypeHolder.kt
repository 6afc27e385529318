/*
 * Builds the Apollo object type "QuabeNoDiscountApplicationConnection" once, without key fields,
 * and offers it under two names.
 */
package app.energy.control

import com.apollographql.apollo.api.ObjectType

class QuabeNoDiscountApplicationConnectionTypeHolder {
  companion object {
      /**
       * Has no backing field; each read returns the single instance held by the property below.
       */
      val type: ObjectType get() = quabeNoDiscountApplicationConnectionType
    /**
     * Object type for "QuabeNoDiscountApplicationConnection"
     */
    val quabeNoDiscountApplicationConnectionType: ObjectType =
        ObjectType.Builder("QuabeNoDiscountApplicationConnection").build()
  }
}
