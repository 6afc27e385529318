/*
 * Lists the steps the onboarding flow can show. Steps with no data are data objects. Steps that
 * embed a sub-screen or a permission carry that screen's state.
 */
package charger.onboarding

import app.devicemanagement.ProvisioningViewState as ProvisioningState
import app.devicemanagement.WiFiDetailsViewState
import permissions.PermissionState
import permissions.PermissionStatus

sealed interface OnboardingState {
    data object SearchingDevices : OnboardingState
    data object NoDevicesFound : OnboardingState
    data object DeviceConnected : OnboardingState
    /**
     * ProvisioningState is the import alias for ProvisioningViewState.
     */
    data class Provisioning(val state: ProvisioningState) : OnboardingState
    /**
     * Accepts only the RequestPermissionsState variant of PromptState.
     */
    data class NotificationsPrompt(val state: PromptState.RequestPermissionsState) : OnboardingState
    data class OCPPCredentials(val state: EmailDataState) : OnboardingState
    data object Success : OnboardingState
    data class WiFiDetails(val state: WiFiDetailsViewState) : OnboardingState
    /**
     * Location uses PermissionStatus while Bluetooth below uses PermissionState, so the two
     * permission steps hold different types.
     */
    data class LocationPermissions(val status: PermissionStatus) : OnboardingState
    data class BluetoothPermissions(val status: PermissionState) : OnboardingState
    data object BluetoothPairingInstructions : OnboardingState
    data class VehicleSelection(val state: VehicleSelectionState) : OnboardingState
}
