/*
 * Groups phone numbers and extra links under a title as a ContactMethod.
 */
package energy.octopus.network.model

data class Phone(
    val title: String,
    val subtitle: String,
    val phoneNumbers: List<PhoneDetails>,
    val extraLinks: List<ContactUsLink>,
) : ContactMethod
