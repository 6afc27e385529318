/*
 * Declares the interface type implemented by SupplyProductRateType and SupplyConsumptionRateType.
 */
package app.schema2

import com.apollographql.apollo.api.InterfaceType


class SupplyProductRateInterface {
  companion object {
    val definition = InterfaceType.Builder("SupplyProductRateInterface")
        .build()
  }
}
