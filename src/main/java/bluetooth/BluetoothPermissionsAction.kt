package bluetooth

/** The action that hands the Bluetooth permission view model the latest state; see [app.bluetooth.permissions.BluetoothPermissionsUpdated]. */
typealias BluetoothPermissionsAction = app.bluetooth.permissions.BluetoothPermissionsUpdated
