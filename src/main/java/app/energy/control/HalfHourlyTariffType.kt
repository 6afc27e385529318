package app.energy.control

class HalfHourlyTariffType {
  companion object {
    /**
     * Passes the same single-entry list as ThreeRateTariffType, sharing TariffTypeSchema.schema.
     */
    val halfHourlyTariff =
      M4.U_2.a_2("HalfHourlyTariff")
        .b(listOf(TariffTypeSchema.schema))
        .a()
  }
}
