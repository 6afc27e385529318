package charger.onboarding

import app.devicemanagement.WiFiDetailsViewState

/**
 * Both states carry deviceUUID. Only Connected adds deviceSerial, and only ConnectingToWiFi holds
 * form state.
 */
private sealed interface ProvisioningState {
    public data class ConnectingToWiFi(
        public val state: WiFiDetailsViewState,
        public val deviceUUID: String,
    ) : ProvisioningState

    public data class Connected(
        public val deviceUUID: String,
        public val deviceSerial: String,
    ) : ProvisioningState
}
