/*
 * Declares SupplyConsumptionRateType as an object type implementing SupplyProductRateInterface,
 * alongside SupplyProductRateType.
 */
package app.schema2

import com.apollographql.apollo.api.ObjectType


class SupplyConsumptionRateType {
  companion object {
    val definition = ObjectType.Builder("SupplyConsumptionRateType")
        .interfaces(listOf(SupplyProductRateInterface.definition))
        .build()
  }
}
