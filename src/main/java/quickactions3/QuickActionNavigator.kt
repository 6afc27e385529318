/*
 * Sends heat pump quick actions and heat pump device controls to their destination screens, and
 * passes every other case to the NavigationForwarder base class. Each private helper builds one
 * destination and navigates to it through the destinationsNavigator() it inherits. Both overrides
 * match on the runtime type, and their else branch calls super, so only the cases listed here
 * change behaviour.
 */
package quickactions3

import app.destinations.HeatpumpOnboardingStartScreenDestination
import app.destinations.CadOnboardingStartScreenDestination
import app.destinations.HeatpumpDashboardScreenDestination
import app.cards.DeviceControls
import app.heatpump2.HeatPumpAction
import app.heatpump2.HeatpumpControls
import app.navigation12.NavigationForwarder
import app.navigation13.AccountNavigator
import charger.navigation.OnboardingScreenDestination
import heatpump.HeatpumpController
import quickactions.NavigationState

/**
 * The AccountNavigator goes straight to NavigationForwarder; this class keeps no state of its own.
 */
internal class QuickActionNavigator(
    appNavigator: AccountNavigator
) : NavigationForwarder(appNavigator) {

    /**
     * Builds the CAD onboarding start route from the property id alone.
     */
    private fun openPropertyDetails2(propertyId: String) {
        destinationsNavigator().navigate(
            CadOnboardingStartScreenDestination.createPropertyRoute(
                propertyId
            )
        )
    }

    /**
     * Both values are passed in the order the OnboardingScreenDestination constructor expects
     * them.
     */
    private fun openAccountDetails(accountNumber: String, propertyId: String) {
        destinationsNavigator().navigate(
            OnboardingScreenDestination(
                accountNumber, propertyId
            )
        )
    }

    /**
     * The heat pump onboarding start destination is a single object that takes no arguments.
     */
    private fun openDashboard3() {
        destinationsNavigator().navigate(HeatpumpOnboardingStartScreenDestination)
    }

    private fun openHeatpump(heatpump: HeatpumpController) {
        destinationsNavigator().navigate(
            HeatpumpDashboardScreenDestination.buildRoute(
                heatpump
            )
        )
    }

    /**
     * Only HeatpumpControls open the heat pump dashboard here, with a route built from their
     * controller; other device controls use the parent's handling.
     */
    override fun showDeviceControls(deviceControls: DeviceControls) {
        when (deviceControls) {
            is HeatpumpControls -> {
                openHeatpump(deviceControls.heatpump)
            }
            else -> super.showDeviceControls(deviceControls)
        }
    }

    /**
     * Charge needs both accountNumber and propertyId, SoldeLia needs only propertyId, and Cosy
     * takes no arguments. Unmatched states go to the parent.
     */
    override fun navigateQuickAction(quickActionNavigationState: NavigationState) {
        // Charge opens charger onboarding, Cosy opens heat pump onboarding, and SoldeLia opens CAD
        // onboarding for the given property.
        when (quickActionNavigationState) {
            is HeatPumpAction.Charge -> { openAccountDetails(quickActionNavigationState.accountNumber, quickActionNavigationState.propertyId) }
            is HeatPumpAction.Cosy -> { openDashboard3() }
            is HeatPumpAction.SoldeLia -> { openPropertyDetails2(quickActionNavigationState.propertyId) }
            else -> super.navigateQuickAction(quickActionNavigationState)
        }
    }

}
