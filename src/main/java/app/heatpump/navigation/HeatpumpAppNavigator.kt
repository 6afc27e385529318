package app.heatpump.navigation

import app.destinations.HeatpumpPerformanceScreenDestination
import app.destinations.HeatpumpSchedulesScreenDestination
import app.destinations.HeatpumpSensorSettingsScreenDestination
import app.destinations.HeatpumpSensorsListScreenDestination
import app.navigation13.AccountNavigator
import energy.octopus.heatpump.devicemanagement.destinations.navgraphs.HeatpumpChangeWiFiNavGraph
import heatpump.HeatpumpController
import heatpump.model.HeatpumpZenvoVel
import heatpump.model.HeatpumpZone
import galrolor.GalroLorScreenDestination
import com.ramcosta.composedestinations.navigation.DestinationsNavOptionsBuilder

/**
 * Implementation of [HeatpumpNavigator] for the main application.
 *
 * This class provides navigation capabilities for heat pump functionality within the main application.
 * It handles navigation to different heat pump screens and delegates general navigation to the parent
 * [AccountNavigator].
 *
 * @property appNavigator The parent [AccountNavigator] instance used for general navigation.
 */
class HeatpumpAppNavigator(appNavigator: AccountNavigator) : HeatpumpNavigator, AccountNavigator by appNavigator {

    /**
     * Navigates to the heat pump zones screen.
     *
     * @param heatpump The heat pump controller instance.
     * @param heatingZones Array of available heating zones.
     * @param isConnected Whether the heat pump is connected.
     */
    override fun navigateToHeatpumpZones(heatpump: HeatpumpController, heatingZones: Array<HeatpumpZenvoVel>, isConnected: Boolean) {
        // currentState comes from the delegated AccountNavigator, so every route here uses the
        // parent navigator's state.
        currentState.navigate(GalroLorScreenDestination(heatpump, heatingZones, isConnected))
    }

    /**
     * Navigates to the zone settings screen.
     *
     * @param heatpump The heat pump controller instance.
     * @param zone The zone whose settings should be displayed.
     */
    override fun navigateToZoneSettings(heatpump: HeatpumpController, zone: HeatpumpZone) {
        // Zone settings open the schedules destination.
        currentState.navigate(HeatpumpSchedulesScreenDestination(heatpump, zone))
    }

    /**
     * Navigates to the heat pump performance screen.
     *
     * @param heatpump The heat pump controller instance.
     */
    override fun navigateToHeatpump(heatpump: HeatpumpController) {
        // The performance screen is the entry point for a single heat pump.
        currentState.navigate(HeatpumpPerformanceScreenDestination(heatpump))
    }

    /**
     * Navigates to the heat pump WiFi change screen.
     */
    override fun navigateToHeatpumpChangeWiFi() {
        // This opens a whole nav graph rather than a single destination, so it takes no arguments.
        currentState.navigate(HeatpumpChangeWiFiNavGraph)
    }

    /**
     * Navigates to the sensor settings screen for a specific heating zone.
     *
     * @param heatpump The heat pump controller instance.
     * @param zenvoVel The heating zone whose sensor settings should be displayed.
     */
    override fun navigateToZenvoVel(heatpump: HeatpumpController, zenvoVel: HeatpumpZenvoVel) {
        // Only this route customises navigation options; every other route uses the defaults.
        currentState.navigate(HeatpumpSensorSettingsScreenDestination(heatpump, zenvoVel)) {
            // The lambda's receiver is the options builder, which is handed on to applyNavOptions.
            applyNavOptions(this)
        }
    }

    /**
     * Navigates to the heating zone detail screen.
     *
     * @param heatpump The heat pump controller instance.
     * @param zenvoVel The heating zone to display.
     */
    override fun navigateToZenvoVelDetail(heatpump: HeatpumpController, zenvoVel: HeatpumpZenvoVel) {
        // The zone detail opens the sensors list, while navigateToZenvoVel opens the sensor
        // settings.
        currentState.navigate(HeatpumpSensorsListScreenDestination(heatpump, zenvoVel))
    }

    /**
     * Configures the navigation options used when opening the sensor settings screen.
     *
     * @param navOptions The navigation options builder to configure.
     */
    private fun applyNavOptions(navOptions: DestinationsNavOptionsBuilder) {
        navOptions.launchSingleTop = true
    }
}
