package app.energy.control

import M4.a0_2

class ElectricityTariffType {

  companion object {
    /**
     * Combines the five tariff values below under the single name "ElectricityTariffType".
     */
    val electricityTariffType: a0_2 = a0_2(
        "ElectricityTariffType",
        StandardTariffType.Companion.standardTariffType,
        DayNightTariffType.Companion.type,
        ThreeRateTariffType.Companion.threeRateTariff,
        HalfHourlyTariffType.halfHourlyTariff,
        PrepayTariffSchema.Companion.schema
    )

  }
}
