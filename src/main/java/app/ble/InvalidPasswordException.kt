/*
 * Thrown internally when the WiFi password is invalid.
 */
package app.ble

internal class InvalidPasswordException : WifiSetupException("Invalid WiFi password")
