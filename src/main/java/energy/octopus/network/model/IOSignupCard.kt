/*
 * Content for a sign-up card; every field, including the device type, may be null.
 */
package energy.octopus.network.model

data class IOSignupCard(
    val title: String?,
    val body: String?,
    val button: String?,
    val type: DeviceType?,

    val imageName: String?
)
