package app.ble

/**
 * Thrown when the connection to the Bluetooth device cannot be made.
 */
class DeviceConnectionException : BluetoothOperationException("Failed to connect to device")
