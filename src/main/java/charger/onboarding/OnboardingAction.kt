/*
 * Every user or system input the charger onboarding flow can receive. Objects are argument-free
 * signals such as retries, button presses and acknowledgements; data classes carry a payload,
 * either entered WiFi credentials, updated permission results, or an action from a nested screen
 * wrapped for forwarding.
 */
package charger.onboarding

import app.devicemanagement.WiFiDetailsAction
import permissions.PermissionState
import permissions.PermissionStatus

sealed class OnboardingAction {
    public data object RefreshDevices : OnboardingAction()
    public data object PairingInstructionsContinuePressed : OnboardingAction()
    public data object RetryProvisioning : OnboardingAction()
    public data object RetryCredentials : OnboardingAction()
    public data object ConnectedAnimationComplete : OnboardingAction()
    public data object ConnectionLostAcknowledged : OnboardingAction()

    /**
     * The network name and password are held exactly as given; nothing here checks them for
     * emptiness.
     */
    public data class ConnectWiFi(val ssid: String, val password: String) : OnboardingAction()

    /**
     * Wraps an OnboardingEvent so vehicle selection input travels through this single action type.
     */
    public data class VehicleSelectionAction(val action: OnboardingEvent) : OnboardingAction()

    /**
     * Wraps a PromptAction from the notifications prompt in the same way.
     */
    public data class NotificationsPrompt(val action: PromptAction) : OnboardingAction()

    public data class LocationPermissionsUpdated(
        val status: PermissionStatus
    ) : OnboardingAction()

    /**
     * Unlike the location update, this carries a PermissionState rather than a PermissionStatus.
     */
    public data class BluetoothPermissionsUpdated(
        val status: PermissionState
    ) : OnboardingAction()

    public data class WiFiFormAction(
        val action: WiFiDetailsAction
    ) : OnboardingAction()
}
