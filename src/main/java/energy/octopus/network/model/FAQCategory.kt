/*
 * Holds one FAQ category with its title, sort position and articles.
 */
package energy.octopus.network.model

data class FAQCategory(
    val id: Int,
    val title: String,
    val sortOrder: Int,
    val articles: List<FAQArticle>
)
