/*
 * Models each state a device pairing flow can be in, as a sealed set. The states cover searching,
 * Bluetooth and location permission checks, instructions, a no-devices result carrying email data,
 * Wi-Fi details, a connected device and success. Because the set is sealed, a `when` over it can
 * be checked for exhaustiveness.
 */
package app.devicesetup.state

import app.devicemanagement.WiFiDetailsViewState as WiFiState
import faq.SmartDeviceEmailData
import permissions.PermissionState
import permissions.PermissionStatus

sealed interface PairingState {

    /**
     * Each data object overrides toString with a fixed label, so logs show a stable name.
     */
    data object SearchingDevices : PairingState {
        override fun toString(): String = "SearchingDevices"
    }

    data class BluetoothPermissions(
        val status: PermissionState,
    ) : PairingState

    data class LocationPermissions(
        val status: PermissionStatus,
    ) : PairingState

    /**
     * The label here differs from the object's name: it reads BluetoothPairingInstructions.
     */
    data object BluetoothInstructions : PairingState {
        override fun toString(): String = "BluetoothPairingInstructions"
    }

    data class NoDevicesFound(
        val emailData: SmartDeviceEmailData,
    ) : PairingState

    data class WiFiDetails(
        val state: WiFiState,
    ) : PairingState

    data object DeviceConnected : PairingState {
        override fun toString(): String = "DeviceConnected"
    }

    data object Success : PairingState {
        override fun toString(): String = "Success"
    }
}
