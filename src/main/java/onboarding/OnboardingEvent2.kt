package onboarding

import app.devicemanagement.WiFiDetailsAction
import permissions.PermissionState
import permissions.PermissionStatus

/**
 * Inputs consumed by OnboardingViewModel.viewState.
 */
internal sealed class OnboardingEvent {
    /**
     * Carries a PermissionStatus, while the Bluetooth event carries a PermissionState. The two are
     * different types.
     */
    internal data class LocationPermissionsUpdated(
        val status: PermissionStatus,
    ) : OnboardingEvent()
    internal data class BluetoothPermissionsUpdated(
        val status: PermissionState,
    ) : OnboardingEvent()
    internal data object RefreshDevices : OnboardingEvent()
    internal data object TermsAndConditionsAccepted : OnboardingEvent()
    internal data class ConnectWiFi(val ssid: String, val password: String) : OnboardingEvent()
    internal data object ConnectedAnimationComplete : OnboardingEvent()
    internal data object RetryProvisioning : OnboardingEvent()
    internal data object ConnectionLostAcknowledged : OnboardingEvent()
    /**
     * Wraps actions from the WiFi details form so they travel on the same event flow.
     */
    internal data class WiFiFormAction(val action: WiFiDetailsAction) : OnboardingEvent()
}
