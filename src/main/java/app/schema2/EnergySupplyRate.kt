package app.schema2

import M4.U_2
import M4.q_2

class EnergySupplyRate {
  companion object {
    /**
     * A separate "first" val from those in AccountType, QuerySchema and PropertyTypeSchema.
     */
    val firstField = q_2.a_2("first").a()

    val definition = U_2.a_2("EnergySupplyRate")
        .a()
  }
}
