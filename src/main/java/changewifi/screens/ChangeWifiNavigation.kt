package changewifi.screens

import app.navigation18.SoldeLiaNavigator

/*
 * The change-Wi-Fi steps under the names the change-Wi-Fi screens use for them.
 */

/** From the intro to the location permission step. */
internal fun SoldeLiaNavigator.goToLocationPermissionScreen() = openChangeWifiFromSettings()

/** From the device list to the Wi-Fi details of the chosen device. */
internal fun SoldeLiaNavigator.goToWifiDetailsScreen() = openChangeWifiConfirm()

/** From the Wi-Fi details, once the device is connected, to the success screen. */
internal fun SoldeLiaNavigator.goToSuccessScreen() = openChangeWifi()

/** Leaves the permission step, as the location permission step's second action does. */
internal fun SoldeLiaNavigator.cancel() = closeScreen()

/** Bluetooth that is off is turned on in the system Bluetooth settings, over which the device's Wi-Fi is changed. */
internal fun SoldeLiaNavigator.openWifiSettings() = openBluetoothSettings()
