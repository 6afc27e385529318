package faq

/**
 * One FAQ article.
 *
 * @property title The article's title.
 * @property url The URL of the article's page.
 * @property categoryId The identifier of the [FAQCategory] the article belongs to.
 */
data class FAQArticle(
  val title: String,
  val url: String,
  val categoryId: String
)
