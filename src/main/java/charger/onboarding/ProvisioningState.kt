/*
 * Module-internal provisioning stages: connecting holds the WiFi form view state, connected adds
 * the device serial.
 */
package charger.onboarding

import app.devicemanagement.WiFiDetailsViewState

/**
 * Both cases carry deviceUuid, so the device stays identifiable across the change from connecting
 * to connected.
 */
internal sealed interface ProvisioningState {
    public data class WifiConnectingState(
        public val state: WiFiDetailsViewState,
        public val deviceUuid: String,
    ) : ProvisioningState

    public data class DeviceConnectedState(
        public val deviceUuid: String,
        public val deviceSerial: String,
    ) : ProvisioningState
}
