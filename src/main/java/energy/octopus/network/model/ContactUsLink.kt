/*
 * Immutable value grouping a contact entry's text, link, icon and analytics tag.
 */
package energy.octopus.network.model

data class ContactUsLink(
    val desc: String,
    val linkText: String,
    val link: String,
    val icon: String,
    val analyticsTag: String
)
