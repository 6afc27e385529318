/*
 * Serializable record pairing a sensor code and display name with a Celsius temperature reading.
 */
package energy.octopus.network.model.heatpumps

import kotlinx.serialization.Serializable

@Serializable
data class ADCSensor(
    val code: String,
    val displayName: String,
    val temperatureInCelsius: Double
)
