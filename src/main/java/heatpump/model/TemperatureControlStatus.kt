/*
 * Whether temperature control is enabled, with current and target temperatures, each nullable.
 */
package heatpump.model

data class TemperatureControlStatus(
    val isEnabled: Boolean,
    val currentTemperature: Double?,
    val targetTemperature: Double?,
)
