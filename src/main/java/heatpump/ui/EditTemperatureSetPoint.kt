/*
 * Pairs a set-point edit info text with an optional second target temperature.
 */
package heatpump.ui

data class EditTemperatureSetPoint(
    val editTemperatureInfoText: String,
    val otherTargetTemperature: Double?
)
