package app.schema2

import M4.U_2

class SupplyProductRateType {
  companion object {
    val definition = U_2.a_2("SupplyProductRateType")
        .b(listOf(SupplyProductRateInterface.definition))
        .a()
  }
}
