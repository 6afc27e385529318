/*
 * Holds one control's enabled flag and current temperature, plus a target that may be null.
 */
package energy.octopus.network.model.heatpumps.intellegentoctopus

data class TemperatureControlStatus(
    val isEnabled: Boolean,
    val currentTemperature: Double,
    val targetTemperature: Double?
)
