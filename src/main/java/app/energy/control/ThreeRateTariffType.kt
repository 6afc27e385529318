package app.energy.control

class ThreeRateTariffType {
  companion object {
    /**
     * TariffTypeSchema.schema is the only entry, the same one HalfHourlyTariffType passes.
     */
    val threeRateTariff =
      M4.U_2.a_2("ThreeRateTariff")
        .b(listOf(TariffTypeSchema.schema))
        .a()
  }
}
