package app.onboarding.start

import app.navigation18.ChangeWifiNavigator
import onboarding.SetupMode
import utility.consumption.UtilityResource

/*
 * The in-home display setup steps under the names its permission screens use for them. Once a
 * permission is granted the setup goes on to the device search list; the settings steps open the
 * system settings where a refused permission or a switched-off radio is changed.
 */

internal fun ChangeWifiNavigator.goToNextScreen() = navigateToDeviceList()

internal fun ChangeWifiNavigator.goToDeviceListScreen() = navigateToDeviceList()

internal fun ChangeWifiNavigator.goToDenyScreen() = openAppSettings()

internal fun ChangeWifiNavigator.goToSkipScreen() = openBluetoothSettings()

internal fun ChangeWifiNavigator.goToSettings() = openAppSettings()

/** The earlier set-up, which starts with its terms and conditions. */
internal fun ChangeWifiNavigator.openLegacySetup() = navigateToTermsAndConditions()

/** The rebuilt onboarding for the chosen property. */
internal fun ChangeWifiNavigator.openRebuildSetup(
    setupMode: SetupMode,
    accountNumber: String,
    propertyId: String,
    chfDeviceId: String,
    fuelTypes: List<UtilityResource>,
) = navigateToObrovelOnboarding(setupMode, accountNumber, propertyId, chfDeviceId, fuelTypes)

/** Leaves the set-up for home. */
internal fun ChangeWifiNavigator.closeOnboarding() = navigateToHome()
