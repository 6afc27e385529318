package app.bluetooth.permissions

/**
 * The Bluetooth permissions view model's event, by the name the charger's change-Wi-Fi view model uses.
 */
typealias BluetoothPermissionsEvent = BluetoothPermissionsUpdated
