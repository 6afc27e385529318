/*
 * Groups emergency phone numbers and guide links as one contact method.
 */
package energy.octopus.network.model

data class Emergency(
    val title: String,
    val phones: List<PhoneDetails>,
    val guides: List<ContactUsLink>,
) : ContactMethod
