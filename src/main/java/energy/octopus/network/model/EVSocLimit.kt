/*
 * Holds a nullable upper limit and timestamp string plus a violation flag.
 */
package energy.octopus.network.model

data class EVSocLimit(
    val upperLimit: Int?,
    val timestamp: String?,
    val isViolated: Boolean
)
