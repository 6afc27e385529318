/*
 * Holds an authorisation URI, which may be null.
 */
package energy.octopus.network.model

data class ProviderAuthDetails(
    val authUri: String?,
)
