package devicemanagement2

/**
 * The in-home display's Bluetooth device manager, by the names the change-Wi-Fi view model and its
 * state function use.
 */
typealias BluetoothDeviceManager = OBROVELBluetoothDeviceManager

typealias CADBluetoothDeviceManager = OBROVELBluetoothDeviceManager
