/*
 * Describes one phone number with its opening hours, description and analytics tag.
 */
package energy.octopus.network.model

data class PhoneDetails(
    val hours: List<HourDetails>,
    val desc: String,
    val phoneNumber: String,
    val analyticsTag: String,
)
