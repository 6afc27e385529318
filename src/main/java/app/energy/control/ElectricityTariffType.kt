/*
 * Builds the ElectricityTariffType union from five tariff members: standard, day/night,
 * three-rate, half-hourly and prepay. Reading each member's companion triggers that companion's
 * initialisation.
 */
package app.energy.control

import com.apollographql.apollo.api.UnionType


class ElectricityTariffType {

  companion object {
      /**
       * Alias read on each access, so it returns the same union instance.
       */
      val type: UnionType get() = electricityTariffType
    val electricityTariffType: UnionType = UnionType(
        "ElectricityTariffType",
        StandardTariffType.Companion.standardTariffType,
        DayNightTariffType.Companion.type,
        ThreeRateTariffType.Companion.threeRateTariff,
        HalfHourlyTariffType.halfHourlyTariff,
        PrepayTariffSchema.Companion.schema
    )

  }
}
