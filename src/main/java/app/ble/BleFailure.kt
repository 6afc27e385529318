/*
 * Sealed marker type for BLE failures; its direct subtypes must share this module and package.
 */
package app.ble

sealed interface BleFailure
