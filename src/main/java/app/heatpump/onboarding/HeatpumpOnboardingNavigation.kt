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
