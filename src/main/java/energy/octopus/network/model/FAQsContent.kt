/*
 * Bundles the FAQ categories with the configuration they are shown under.
 */
package energy.octopus.network.model

data class FAQsContent(
    val categories: List<FAQCategory>,
    val configuration: FAQsConfiguration,
)
