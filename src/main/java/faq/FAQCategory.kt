package faq

/**
 * All the data related to an FAQ category.
 *
 * @property id The category's identifier.
 * @property title The category's title.
 * @property sortOrder A sort order index for the category.
 * @property articles All the articles contained in the category.
 */
data class FAQCategory(
  val id: String,
  val title: String,
  val sortOrder: Int,
  val articles: List<FAQArticle>
)
