package app.charger.onboarding

import app.devicemanagement.ProvisioningViewState
import app.devicemanagement.WiFiDetailsViewState
import charger.onboarding.EmailDataState
import charger.onboarding.PromptState
import charger.onboarding.VehicleSelectionState
import permissions.PermissionState
import permissions.PermissionStatus

/**
 * The step the own-brand charger's onboarding screen shows, in the order the user meets them:
 * pairing instructions, permissions, the search for the charger, its Wi-Fi, its OCPP credentials,
 * the vehicle, provisioning, the notifications prompt and success.
 */
sealed interface OEChargerOnboardingState {
    data object PairingInstructions : OEChargerOnboardingState
    data class BluetoothPermissions(val status: PermissionState) : OEChargerOnboardingState
    data class LocationPermissions(val status: PermissionStatus) : OEChargerOnboardingState
    data object SearchingDevices : OEChargerOnboardingState
    data object DeviceNotFound : OEChargerOnboardingState
    data object DeviceConnected : OEChargerOnboardingState
    data class WiFiDetails(val state: WiFiDetailsViewState) : OEChargerOnboardingState
    data class ProvisioningChargerServices(val state: ProvisioningViewState) : OEChargerOnboardingState
    data class OcppCredentials(val state: EmailDataState) : OEChargerOnboardingState
    data class VehicleSelection(val state: VehicleSelectionState) : OEChargerOnboardingState
    data class NotificationsPrompt(val state: PromptState.RequestPermissionsState) : OEChargerOnboardingState
    data object Success : OEChargerOnboardingState
}
