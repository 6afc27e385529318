/*
 * Describes an FAQ article by its title, link and category id.
 */
package energy.octopus.network.model

data class FAQArticle(
    val title: String,
    val url: String,
    val categoryId: Int,
)
