package app.adapter3

import app.energy.control.TemperatureUnit

/**
 * The reading may lack a value, but unit is non-null.
 */
data class Temperature (val value: Double?, val unit: TemperatureUnit) : M4.I_2.a_2
