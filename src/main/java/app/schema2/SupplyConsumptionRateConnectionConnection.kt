package app.schema2

import M4.U_2

class SupplyConsumptionRateConnectionConnection {
  companion object {
    /**
     * The string has "Type" before "Connection", unlike this class's own name.
     */
    val definition = U_2.a_2("SupplyConsumptionRateConnectionTypeConnection")
        .a()
  }
}
