/*
 * Turns device-control callbacks into screen navigation: each handler builds a destination or
 * route from its arguments and pushes it on currentState, the DestinationsNavigator taken from the
 * delegated AccountNavigator at call time. Members of AccountNavigator not overridden here forward
 * to the navigator passed to the constructor. The class is open, so subclasses can replace
 * individual handlers or reuse destinationsNavigator() to push their own routes.
 */
package app.navigation12

import app.cards.DaikinHeatPumpControls
import app.cards.DeviceControls
import app.cards.OpenDeviceDetails
import app.cards.OpenDeviceSettings
import app.device.control.DeviceControlCallbacks
import app.navigation13.AccountNavigator
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import app.tormevik.model.TormeVikSession
import app.tormevik.model.FentaNiaDeviceId
import app.lorrivik.FlexDeviceChargeHistoryScreenDestination
import app.lorrivik.FlexDeviceChargingProblemsScreenDestination
import app.lorrivik.FlexDeviceControlsScreenDestination
import callano.destinations.DeviceOnboardingDestination
import callano.destinations.DevicesEnableNotificationsScreenDestination
import deviceremoval.DeviceRemovalScreenDestination
import quickactions.NavigationState
import fentania.heatpump.destinations.DaikinHeatPumpControlsScreenDestination
import fentania.heatpump.destinations.FlexHeatPumpControlsScreenDestination

open class NavigationForwarder(appNavigator: AccountNavigator) : DeviceControlCallbacks,
    AccountNavigator by appNavigator {
    /**
     * The navigator the routes are pushed on: [currentState], read at each call.
     */
    protected fun destinationsNavigator(): DestinationsNavigator = currentState

    override fun showDeviceControls(deviceControls: DeviceControls) {
        // Chooses a screen by subtype: the first branch opens a controls screen that takes no
        // device id, while settings and details open separate screens built from the carried
        // deviceId.
        when (deviceControls) {
            is DaikinHeatPumpControls -> navigateHome()
            is OpenDeviceSettings -> deviceControls.deviceId.navigateToDeviceSettings()
            is OpenDeviceDetails -> deviceControls.deviceId.navigateToDeviceDetail()
        }
    }

    override fun onDeviceSelected(accountNumber: String, deviceId: FentaNiaDeviceId) {
        currentState.navigate(
            FlexDeviceChargeHistoryScreenDestination(accountNumber, deviceId)
        )
    }

    /**
     * accountNumber may be null and is passed to the route builder unchanged.
     */
    override fun onDeviceRemoved(deviceId: FentaNiaDeviceId, accountNumber: String?) {
        currentState.navigate(
            DeviceRemovalScreenDestination.buildRoute(deviceId, accountNumber)
        )
    }

    private fun FentaNiaDeviceId.navigateToDeviceSettings() =
        currentState.navigate(FlexHeatPumpControlsScreenDestination(this))

    private fun FentaNiaDeviceId.navigateToDeviceDetail() =
        currentState.navigate(FlexDeviceControlsScreenDestination(this))

    /**
     * Pushes the controls destination constructed with no arguments; its only caller is the first
     * branch of showDeviceControls.
     */
    private fun navigateHome() {
        currentState.navigate(DaikinHeatPumpControlsScreenDestination())
    }

    override fun navigateQuickAction(quickActionNavigationState: NavigationState) {
        // Quick actions trigger no navigation here.
    }

    override fun openPropertyDevices(accountNumber: String, propertyId: String) {
        currentState.navigate(
            DevicesEnableNotificationsScreenDestination.buildRoute(accountNumber, propertyId)
        )
    }

    /**
     * Closing also pushes a new route, the onboarding one for the same account and property,
     * rather than popping back.
     */
    override fun closePropertyDevices(accountNumber: String, propertyId: String) {
        currentState.navigate(
            DeviceOnboardingDestination.buildRoute(accountNumber, propertyId)
        )
    }

    /**
     * The destination takes an array, so the list is copied into one; an empty list still
     * navigates, with an empty array.
     */
    override fun showProblems(problems: List<TormeVikSession.ChargingProblem>) {
        currentState.navigate(
            FlexDeviceChargingProblemsScreenDestination(problems.toTypedArray())
        )
    }
}
