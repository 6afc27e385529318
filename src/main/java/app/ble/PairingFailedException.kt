/*
 * Exception with a fixed message; it carries no device or cause details.
 */
package app.ble

class PairingFailedException : BluetoothOperationException("Pairing failed")
