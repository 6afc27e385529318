/*
 * Holds start and end times as raw strings, a numeric delta and a Location.
 */
package energy.octopus.network.model

data class CompletedCharge(
    val startTime: String,
    val endTime: String,
    val delta: Double,
    val location: Location,
)
