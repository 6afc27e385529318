/*
 * Holds two optional variant ids for a device, either of which may be null.
 */
package energy.octopus.network.model

data class IODeviceDetails(
    val deviceVariantId: String?,
    val auxDeviceVariantId: String?
)
