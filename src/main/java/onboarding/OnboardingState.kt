/*
 * Lists the onboarding steps a screen can be in: each data class carries the data for its step,
 * and the data objects carry nothing.
 */
package onboarding

import app.devicemanagement.ProvisioningViewState as ProvisioningState
import app.devicemanagement.WiFiDetailsViewState
import faq.SmartDeviceEmailData
import permissions.PermissionState
import permissions.PermissionStatus

sealed interface OnboardingState {
    /**
     * LocationPermissions holds a PermissionStatus while BluetoothPermissions holds a
     * PermissionState, so the two permission steps do not share a data type.
     */
    data class LocationPermissions(val status: PermissionStatus) : OnboardingState
    data class BluetoothPermissions(val status: PermissionState) : OnboardingState
    data object SearchingDevices : OnboardingState
    data class NoDevicesFound(val emailData: SmartDeviceEmailData) : OnboardingState
    data class TermsAndConditions(val mode: SetupMode) : OnboardingState
    data class WiFiDetails(val state: WiFiDetailsViewState) : OnboardingState
    data class Provisioning(val state: ProvisioningState) : OnboardingState
    data object DeviceConnected : OnboardingState
    data object Success : OnboardingState
}
