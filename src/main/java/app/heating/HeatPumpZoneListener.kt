package app.heating

import app.destinations.HeatpumpBelmeTiaSettingsScreenDestination
import app.destinations.HeatpumpRenameHeatingZonesDestination
import app.navigation13.AccountNavigator
import energy.octopus.heatpump.devicemanagement.destinations.navgraphs.HeatpumpChangeWiFiNavGraph
import heatpump.HeatpumpController
import heatpump.model.HeatpumpZenvoVel

/**
 * Extends AccountNavigator, so every zone listener must also implement its navigation calls.
 */
interface HeatPumpZoneListener : AccountNavigator {

    fun onZonesUpdated(
        heatpump: HeatpumpController,
        heatingZones: List<HeatpumpZenvoVel>,
    )

    fun onReset()

    fun onHeatPumpChanged(heatpump: HeatpumpController)

    /**
     * Opens the heat pump's Wi-Fi change flow, a whole nav graph, on the current navigator.
     */
    fun navigateToWiFi() {
        currentState.navigate(HeatpumpChangeWiFiNavGraph)
    }

    /**
     * Opens the settings screen of the given heat pump.
     */
    fun navigateToBelmeTia(heatpump: HeatpumpController) {
        currentState.navigate(HeatpumpBelmeTiaSettingsScreenDestination(heatpump))
    }

    /**
     * Opens the screen that renames the given heating zones of the heat pump.
     */
    fun navigateToRenameHeatingZones(heatpump: HeatpumpController, heatingZones: List<HeatpumpZenvoVel>) {
        currentState.navigate(HeatpumpRenameHeatingZonesDestination.routeFor(heatpump, heatingZones.toTypedArray()))
    }
}
