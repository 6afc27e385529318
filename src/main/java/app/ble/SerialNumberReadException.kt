package app.ble

/**
 * Thrown when the device's serial number cannot be read.
 */
class SerialNumberReadException : BluetoothOperationException("Failed to read serial number")
