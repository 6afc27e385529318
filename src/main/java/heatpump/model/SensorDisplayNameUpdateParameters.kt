/*
 * Pairs a sensor code with the display name to set for it.
 */
package heatpump.model

data class SensorDisplayNameUpdateParameters(
    val sensorCode: String,
    val displayName: String,
)
