/*
 * Content for a promo card, where every field, including the image URL and link, is required.
 */
package energy.octopus.network.model

data class IOPromoCard(
    val imageUrl: String,
    val title: String,
    val body: String,
    val action: String,
    val link: String
)
