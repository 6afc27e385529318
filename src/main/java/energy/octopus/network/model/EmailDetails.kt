/*
 * Describes one email address with its description and analytics tag.
 */
package energy.octopus.network.model

data class EmailDetails(
    val email: String,
    val desc: String,
    val analyticsTag: String,
)
