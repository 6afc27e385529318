package app.energy.control

import M4.U_2

class StandardTariffType {

  companion object {
    /**
     * Named "StandardTariff" and takes TariffTypeSchema's schema as its one b value.
     */
    val standardTariffType: U_2 = U_2.a_2(
        "StandardTariff")
      .b(listOf(TariffTypeSchema.Companion.schema))
      .a()
  }
}
