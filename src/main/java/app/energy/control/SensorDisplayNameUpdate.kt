/*
 * Pairs a sensor code with the display name to assign to it; both fields are required.
 */
package app.energy.control

data class SensorDisplayNameUpdate(
    val sensorCode: String,
    val newDisplayName: String,
)
