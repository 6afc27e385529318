/*
 * Declares the navigation calls of the setup and onboarding flow on top of AccountNavigator, so
 * callers can move between screens without knowing the destinations.
 */
package app.navigation18

import app.navigation13.AccountNavigator
import onboarding.SetupMode
import utility.consumption.UtilityResource

interface NavigationActions : AccountNavigator {
    fun navigateToSetupComplete()

    fun navigateToHome()

    /**
     * Carries the setup mode, account, property, device id and fuel types that the onboarding
     * graph needs.
     */
    fun navigateToObrovelOnboarding(
        setupMode: SetupMode,
        accountNumber: String,
        propertyId: String,
        chfDeviceId: String,
        fuelTypes: List<UtilityResource>,
    )

    fun navigateToBluetoothPermission()

    fun navigateToLocationPermission()

    fun navigateToWifiDetails()

    fun navigateToDeviceList()

    fun navigateToProvision()

    fun navigateToDefaultStart()

    fun navigateToTermsAndConditions()

    fun navigateToAccountProperty(
        accountNumber: String,
        propertyId: String,
    )
}
