package faq

/**
 * The supported regions for [FAQsContent].
 */
enum class Region {
  /**
   * A new entry breaks every exhaustive when expression over Region.
   */
  Default,
  Japan
}
