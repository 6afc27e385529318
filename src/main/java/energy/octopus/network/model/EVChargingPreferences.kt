/*
 * Holds weekday and weekend charging target times as strings, with integer limits.
 */
package energy.octopus.network.model

data class EVChargingPreferences(
    val weekdayTargetTime: String,
    val weekendTargetTime: String,
    val weekdayLimit: Int,
    val weekendLimit: Int,
)
