/*
 * Wraps one nullable string holding a device request response.
 */
package energy.octopus.network.model

data class ConsumerDeviceRequestResponse(
    val requestResponse: String?,
)
