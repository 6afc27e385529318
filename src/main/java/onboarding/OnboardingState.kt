package onboarding

import app.devicemanagement.ProvisioningViewState as ProvisioningState
import app.devicemanagement.WiFiDetailsViewState
import faq.SmartDeviceEmailData
import permissions.PermissionState
import permissions.PermissionStatus

/**
 * Each case is one step of the onboarding flow.
 */
sealed interface OnboardingState {
    internal data class LocationPermissions(val status: PermissionStatus) : OnboardingState
    internal data class BluetoothPermissions(val status: PermissionState) : OnboardingState
    internal data object SearchingDevices : OnboardingState
    /**
     * Carries the email data for the help content shown when the search finds nothing.
     */
    internal data class NoDevicesFound(val emailData: SmartDeviceEmailData) : OnboardingState
    /**
     * Carries the setup mode, so this step can differ by mode.
     */
    internal data class TermsAndConditions(val mode: SetupMode) : OnboardingState
    /**
     * Embeds the WiFi form's own view state.
     */
    internal data class WiFiDetails(val state: WiFiDetailsViewState) : OnboardingState
    internal data class Provisioning(val state: ProvisioningState) : OnboardingState
    internal data object DeviceConnected : OnboardingState
    internal data object Success : OnboardingState
}
