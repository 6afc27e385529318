/*
 * Internal sealed base for WiFi input validation errors.
 */
package app.ble

internal sealed class WifiSetupException(message: String) : Exception(message)
