/*
 * Sealed base for the BLE read, lookup and timeout exceptions.
 */
package app.ble

sealed class BluetoothOperationException(message: String) : Exception(message)
