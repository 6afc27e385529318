package app.tariff

import app.units.MeasureUnit2
import usage.RateSeverity

/**
 * Builds a usage.RateEnergyConsumption under the names this mapper uses: rate is the severity of
 * the labelled rate, null when the consumption belongs to none.
 */
internal fun RateEnergyConsumption(
    consumption: Double,
    unit: MeasureUnit2,
    rate: RateSeverity?,
): usage.RateEnergyConsumption = usage.RateEnergyConsumption(
    consumption = consumption,
    unit = unit,
    severity = rate,
)
