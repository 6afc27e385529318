package app.schema2

import M4.U_2

class SupplyConsumptionRateType {
  companion object {
    val definition = U_2.a_2("SupplyConsumptionRateType")
        .b(listOf(SupplyProductRateInterface.definition))
        .a()
  }
}
