package app.schema2

import M4.N_2

class SupplyProductRateInterface {
  companion object {
    /**
     * Both rate type definitions pass this value, so its name affects both.
     */
    val definition = N_2.a_2("SupplyProductRateInterface")
        .a()
  }
}
