/*
 * A shared read-only contract for devices: provider, device type and a string id.
 */
package energy.octopus.network.model

sealed interface IODevice {
    val provider: IntelligentOctopusProvider
    val deviceType: DeviceType
    val krakenFlexId: String
}
