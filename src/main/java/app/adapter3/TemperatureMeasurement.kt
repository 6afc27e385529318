package app.adapter3

import app.energy.control.TemperatureUnit

/**
 * Same shape as Temperature but a separate type; unit is non-null, value optional.
 */
data class TemperatureMeasurement (val value: Double?, val unit: TemperatureUnit) : M4.I_2.a_2
