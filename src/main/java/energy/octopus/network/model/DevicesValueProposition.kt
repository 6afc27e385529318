/*
 * Holds an image URL, a title and body text as one value proposition.
 */
package energy.octopus.network.model

data class DevicesValueProposition(
    val imageUrl: String,
    val title: String,
    val body: String
)
