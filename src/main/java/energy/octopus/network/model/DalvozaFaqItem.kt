/*
 * Holds a single item with an optional body string and an optional image URL.
 */
package energy.octopus.network.model

data class DalvozaFaqItem(
    val body: String?,
    val imageUrl: String?,
)
