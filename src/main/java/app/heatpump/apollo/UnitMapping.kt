/*
 * Maps the generated energy and temperature unit enums to app measure units. Each when covers
 * every constant. UNKNOWN__, Apollo's value for server constants the client does not know, is
 * logged as an error and yields null instead of throwing.
 */
package app.heatpump.apollo

import app.energy.control.EnergyUnit
import app.energy.control.TemperatureUnit
import app.logging.AppLogger
import app.units.MeasureUnit2 as MeasureUnit

fun EnergyUnit.toEnergyUnit(logger: AppLogger): MeasureUnit? = when (this) {
    EnergyUnit.KILOWATT_HOUR -> MeasureUnit.EnergyUnit.KilowattHour
    EnergyUnit.UNKNOWN__ -> {
        logger.logError(
            IllegalStateException("An unexpected EnergyUnit type could not be resolved.")
        )
        null
    }
}

fun TemperatureUnit.toTemperatureUnit(logger: AppLogger): MeasureUnit? = when (this) {
    TemperatureUnit.DEGREES_CELSIUS -> MeasureUnit.TemperatureUnit.Celsius
    TemperatureUnit.UNKNOWN__ -> {
        logger.logError(
            IllegalStateException("An unexpected TemperatureUnit type could not be resolved.")
        )
        null
    }
}
