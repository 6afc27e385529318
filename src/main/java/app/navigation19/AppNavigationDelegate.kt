package app.navigation19

import app.navigation13.AccountNavigator
import appnavigation.AppNavigator
import garrevia.domain.CyvoNexParam
import app.destinations.GroupedOfferSelectionDestination
import app.destinations.ZenvoLorResultsScreenDestination
import devicemanagement.homeminisetup.MiniSetupCallbacks
import routing.RouteNavigator

/**
 * Our implementation of [AppNavigator] and [MiniSetupCallbacks] that delegates to [AccountNavigator] except in cases where a specific implementation is needed.
 */
class AppNavigationDelegate(
    private val appNavigator: AccountNavigator,
    private val octosnapEntrypoint: MiniSetupCallbacks,
) : AppNavigator, MiniSetupCallbacks by octosnapEntrypoint, AccountNavigator by appNavigator {

    /**
     * Always read from the account navigator, so the routes opened below go through its current
     * route navigator.
     */
    override val currentState: RouteNavigator
        get() = appNavigator.currentState

    override fun openEvent(eventId: Int) {
        currentState.navigate(ZenvoLorResultsScreenDestination.createEventRoute(eventId))
    }

    /**
     * The backend flag travels inside the route, so the grouped offer screen receives it from its
     * route arguments.
     */
    override fun openMeterGroup(groupId: Int, oeBackendEnabled: Boolean) {
        currentState.navigate(GroupedOfferSelectionDestination.buildRoute(groupId, oeBackendEnabled))
    }

    override fun openSetupFlow() {
        TODO("not implemented for this client")
    }

    // Both backend screen entry points open through the account navigator's backend screen route.
    override fun navigateToCyvoNex(cyvoNexId: String, params: List<CyvoNexParam>, allowBack: Boolean) {
        appNavigator.navigateToScreen(cyvoNexId, params, allowBack)
    }

    /**
     * Same call as navigateToCyvoNex, so both names behave identically.
     */
    override fun showCyvoNex(cyvoNexId: String, params: List<CyvoNexParam>, allowBack: Boolean) {
        appNavigator.navigateToScreen(cyvoNexId, params, allowBack)
    }
}
