/*
 * Declares SupplyProductRateType as an object type implementing SupplyProductRateInterface, with
 * no key fields.
 */
package app.schema2

import com.apollographql.apollo.api.ObjectType


class SupplyProductRateType {
  companion object {
    val definition = ObjectType.Builder("SupplyProductRateType")
        .interfaces(listOf(SupplyProductRateInterface.definition))
        .build()
  }
}
