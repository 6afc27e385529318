/*
 * Builds the ChargePointVariantModelType object type once, shared through the companion.
 */
package app.energy2

import com.apollographql.apollo.api.ObjectType

class ChargePointVariantModelTypeOperation {
  companion object {
    val operation: ObjectType = ObjectType.Builder("ChargePointVariantModelType").build()
  }
}
