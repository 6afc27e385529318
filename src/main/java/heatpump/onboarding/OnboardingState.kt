/*
 * Lists the steps of device onboarding. Steps that need data carry what they show: provisioning or
 * Wi-Fi view state, a permission result, or support email data. The remaining steps are
 * singletons.
 */
package heatpump.onboarding

import app.devicemanagement.ProvisioningViewState
import app.devicemanagement.WiFiDetailsViewState
import faq.SmartDeviceEmailData
import permissions.PermissionState
import permissions.PermissionStatus

internal sealed interface OnboardingState {
    data class Provisioning(val state: ProvisioningViewState) : OnboardingState
    data object DeviceConnected : OnboardingState
    data class WiFiDetails(val state: WiFiDetailsViewState) : OnboardingState
    /**
     * Bluetooth holds a PermissionState while location holds a PermissionStatus, so code that
     * handles these two steps works with different types.
     */
    data class BluetoothPermissions(val status: PermissionState) : OnboardingState
    data class LocationPermissions(val status: PermissionStatus) : OnboardingState
    data object TermsAndConditions : OnboardingState
    data class NoDevicesFound(val emailData: SmartDeviceEmailData) : OnboardingState
    data object SearchingDevices : OnboardingState
    data object BluetoothPairingInstructions : OnboardingState
    data object Success : OnboardingState
}
