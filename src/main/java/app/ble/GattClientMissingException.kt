/*
 * Exception with a fixed message reporting that the GATT client was null.
 */
package app.ble

class GattClientMissingException : BluetoothOperationException("GattClient was null")
