/*
 * Defines the closed set of events a setup flow can receive. Since the class is sealed, a when
 * over SetupEvent can be exhaustive without an else branch, so adding a subtype makes every such
 * when handle it.
 */
package heatpump.onboarding

import app.devicemanagement.WiFiDetailsAction
import permissions.PermissionState
import permissions.PermissionStatus

sealed class SetupEvent {
    data object TermsAndConditionsAccepted : SetupEvent()

    data class BluetoothPermissionsUpdated(val status: PermissionState) : SetupEvent()

    data class LocationPermissionsUpdated(val status: PermissionStatus) : SetupEvent()

    data object PairingInstructionsContinuePressed : SetupEvent()

    data class ConnectWiFi(
        val ssid: String,
        val password: String
    ) : SetupEvent()

    data object ConnectedAnimationComplete : SetupEvent()

    data object ConnectionLostAcknowledged : SetupEvent()

    data object RefreshDevices : SetupEvent()

    data object RetryProvisioning : SetupEvent()

    /**
     * Wraps a WiFiDetailsAction so it arrives as a SetupEvent like every other event.
     */
    data class WiFiFormAction(val action: WiFiDetailsAction) : SetupEvent()
}
