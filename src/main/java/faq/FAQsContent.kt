package faq

/**
 * A domain object containing FAQ content.
 *
 * @property categories A collection of [FAQCategory] records, each holding the FAQs for a given category.
 * @property configuration A set of fields related to the configuration of an FAQs landing page.
 */
data class FAQsContent(
  val categories: List<FAQCategory>,
  val configuration: FAQsConfiguration
)
