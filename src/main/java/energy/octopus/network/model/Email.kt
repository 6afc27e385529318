/*
 * Holds an email contact method: a title, a subtitle and its list of addresses.
 */
package energy.octopus.network.model

data class Email(
    val title: String,
    val subtitle: String,
    val emails: List<EmailDetails>,
) : ContactMethod
