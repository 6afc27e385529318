/*
 * Pairs a sensor code with a display name string for an update.
 */
package energy.octopus.network.model.heatpumps

data class SensorDisplayNameUpdateParameters(
    val sensorCode: String,
    val displayName: String,
)
