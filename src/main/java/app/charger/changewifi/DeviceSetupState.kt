/*
 * Defines every step a device setup flow can be in as a closed set, so a when over it must handle
 * each case; the objects are steps with no data, and the data classes carry the permission status,
 * Wi-Fi view state or email data that step needs.
 */
package app.charger.changewifi

import app.devicemanagement.WiFiDetailsViewState
import faq.SmartDeviceEmailData
import permissions.PermissionState
import permissions.PermissionStatus

sealed interface DeviceSetupState {
    data object BluetoothPairingInstructions : DeviceSetupState
    data object SearchingDevices : DeviceSetupState
    data object NoDevicesFound : DeviceSetupState
    data object DeviceConnected : DeviceSetupState
    data class BluetoothPermissions(val status: PermissionState) : DeviceSetupState
    data class LocationPermissions(val status: PermissionStatus) : DeviceSetupState
    data class WiFiDetails(val state: WiFiDetailsViewState) : DeviceSetupState
    data class CellularDeviceConnected(val emailData: SmartDeviceEmailData) : DeviceSetupState
    data object Success : DeviceSetupState
}
