/*
 * Holds the FAQ section's heading, body text and a link to all FAQs.
 */
package energy.octopus.network.model

data class FAQsConfiguration(
    val title: String,
    val body: String,
    val allFAQsTitle: String,
    val allFAQsUrl: String
)
