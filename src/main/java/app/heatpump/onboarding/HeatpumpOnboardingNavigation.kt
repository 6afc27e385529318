package app.heatpump.onboarding

import app.navigation18.AppNavigationActions

/*
 * The onboarding steps under the names the heat pump onboarding screens use for them.
 */

internal fun AppNavigationActions.goToBluetoothPermissionScreen() = navigateToBluetoothPermission()

internal fun AppNavigationActions.goToWifiDetailsScreen() = navigateToWifiDetails()

internal fun AppNavigationActions.goToDeviceListScreen() = navigateToDeviceList()

internal fun AppNavigationActions.goToProvisionDeviceScreen() = navigateToProvision()

internal fun AppNavigationActions.goToSetupCompleteScreen() = navigateToSetupComplete()

/*
 * The permission steps' callbacks under the names the heat pump permission screens use for them.
 * Location: a denied permission is granted again on the app's settings page (dismiss), disabled
 * location services are turned on in the system settings before trying again (retry), and a
 * granted permission moves on to the device list (proceed).
 */

internal fun AppNavigationActions.dismiss() = openAppSettings()

internal fun AppNavigationActions.retry() = openLocationSettings()

internal fun AppNavigationActions.proceed() = navigateToDeviceList()

/*
 * Bluetooth: a denied permission is explained and granted on the app's settings page, Bluetooth
 * that is off is turned on (and devices paired) in the system Bluetooth settings, and a granted
 * permission leaves this step for the location permission step.
 */

internal fun AppNavigationActions.showPermissionHelp() = openAppSettings()

internal fun AppNavigationActions.goToPairingScreen() = openBluetoothSettings()

internal fun AppNavigationActions.goBackFromPermission() = navigateToLocationPermission()
