/*
 * Groups the contact methods to show as a list of ContactMethod values.
 */
package energy.octopus.network.model

data class ContactUsDetails(
    val methods: List<ContactMethod>,
)
