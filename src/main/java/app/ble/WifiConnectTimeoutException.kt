/*
 * Raised when the device fails to join WiFi within the allowed time.
 */
package app.ble

class WifiConnectTimeoutException : BluetoothOperationException("Timed out connecting to WiFi")
