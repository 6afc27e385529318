/*
 * Exception with a fixed message reporting that the OCPP connection could not be established.
 */
package app.ble

class OcppConnectionException : BluetoothOperationException("Failed to establish OCPP connection")
