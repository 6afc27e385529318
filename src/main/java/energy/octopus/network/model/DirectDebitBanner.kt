/*
 * Holds banner content: text, a button flag and an optional article.
 */
package energy.octopus.network.model

data class DirectDebitBanner(
    val text: String,
    val hasButton: Boolean,
    val article: DirectDebitArticle?,
)
