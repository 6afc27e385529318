package heatpump.schedule.ui

import androidx.compose.runtime.Composable
import app.format.MeasurementUnitUtils
import app.units.Temperature

/** A set point held in degrees Celsius, shown in the unit the user prefers. */
@Composable
internal fun MeasurementUnitUtils.formatTemperature(setPointInCelsius: Double?): String =
    formatTemperature(setPointInCelsius?.let { Temperature.Celsius(it) })
