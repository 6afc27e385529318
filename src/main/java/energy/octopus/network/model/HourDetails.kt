/*
 * Pairs an hours value with a days value, both held as plain strings.
 */
package energy.octopus.network.model

data class HourDetails(
    val hours: String,
    val days: String
)
