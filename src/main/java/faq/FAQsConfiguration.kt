package faq

/**
 * All the data required for the display of FAQs on an app's landing page.
 *
 * @property title The title.
 * @property body The body.
 * @property allFAQsTitle A title for the page containing all the FAQs.
 * @property allFAQsUrl The URL, in the form of a string, for the page containing all the FAQs.
 */
data class FAQsConfiguration(
  val title: String,
  val body: String,
  val allFAQsTitle: String,
  val allFAQsUrl: String
)
