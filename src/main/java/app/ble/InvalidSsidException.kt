/*
 * Thrown internally when the WiFi SSID is invalid.
 */
package app.ble

internal class InvalidSsidException : WifiSetupException("Invalid WiFi SSID")
