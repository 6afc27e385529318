/*
 * Serializable record pairing a sensor code and display name with a Celsius temperature.
 */
package heatpump.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("mobile.kraken.heatpump.model.ADCSensor")
data class ADCSensor(
    val code: String,
    val displayName: String,
    val temperatureInCelsius: Double
)
