package app.ble

/**
 * Thrown when the device's status cannot be read.
 */
class StatusReadException : BluetoothOperationException("Failed to read status")
