package app.charger.onboarding

import app.devicemanagement.WiFiDetailsAction
import charger.onboarding.OnboardingEvent
import charger.onboarding.PromptAction
import permissions.PermissionState
import permissions.PermissionStatus

/**
 * What the user does on the own-brand charger's onboarding screen.
 */
sealed class OEChargerOnboardingAction {
    /** The lost-connection dialog's button. */
    data object DisconnectionDismissed : OEChargerOnboardingAction()
    data object PairingInstructionsContinuePressed : OEChargerOnboardingAction()
    data class BluetoothPermissionsUpdated(val status: PermissionState) : OEChargerOnboardingAction()
    data class LocationPermissionsUpdated(val status: PermissionStatus) : OEChargerOnboardingAction()
    /** Search for the charger again, after none was found. */
    data object Retry : OEChargerOnboardingAction()
    data object DeviceConnectedContinuePressed : OEChargerOnboardingAction()
    data class WifiFormAction(val action: WiFiDetailsAction) : OEChargerOnboardingAction()
    data class ConnectWifi(val ssid: String, val password: String) : OEChargerOnboardingAction()
    data object RetryProvisioning : OEChargerOnboardingAction()
    data object RetryCredentials : OEChargerOnboardingAction()
    /** An action on the vehicle selection step (see charger.onboarding.VehicleSelectionAction). */
    data class VehicleAction(val action: OnboardingEvent) : OEChargerOnboardingAction()
    data class PromptItemSelected(val action: PromptAction) : OEChargerOnboardingAction()
}
