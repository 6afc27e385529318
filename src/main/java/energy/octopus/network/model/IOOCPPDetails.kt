/*
 * A pair of url and username, both nullable for when they are absent.
 */
package energy.octopus.network.model

data class IOOCPPDetails(
    val url: String?,
    val username: String?,
)
