package app.heatpump.navigation

import app.navigation13.AccountNavigator
import heatpump.HeatpumpController
import heatpump.model.HeatpumpZenvoVel
import heatpump.model.HeatpumpZone

/**
 * Interface defining navigation actions for heat pump functionality.
 *
 * This interface extends [AccountNavigator] to provide heat pump specific navigation capabilities.
 * It handles navigation between different heat pump screens and zones.
 */
interface HeatpumpNavigator : AccountNavigator {
    /**
     * Navigates to the heating zone detail screen.
     *
     * @param heatpump The heat pump controller instance.
     * @param zenvoVel The heating zone to display.
     */
    fun navigateToZenvoVelDetail(heatpump: HeatpumpController, zenvoVel: HeatpumpZenvoVel)

    /**
     * Navigates to the heat pump zones screen.
     *
     * @param heatpump The heat pump controller instance.
     * @param heatingZones Array of available heating zones.
     * @param isConnected Whether the heat pump is connected.
     */
    fun navigateToHeatpumpZones(heatpump: HeatpumpController, heatingZones: Array<HeatpumpZenvoVel>, isConnected: Boolean)

    /**
     * Navigates to the zone settings screen.
     *
     * @param heatpump The heat pump controller instance.
     * @param zone The zone whose settings should be displayed.
     */
    fun navigateToZoneSettings(heatpump: HeatpumpController, zone: HeatpumpZone)

    /**
     * Navigates to the heat pump performance screen.
     *
     * @param heatpump The heat pump controller instance.
     */
    fun navigateToHeatpump(heatpump: HeatpumpController)

    /**
     * Navigates to the heat pump WiFi change screen.
     */
    fun navigateToHeatpumpChangeWiFi()

    /**
     * Navigates to the sensor settings screen for a specific heating zone.
     *
     * @param heatpump The heat pump controller instance.
     * @param zenvoVel The heating zone whose sensor settings should be displayed.
     */
    fun navigateToZenvoVel(heatpump: HeatpumpController, zenvoVel: HeatpumpZenvoVel)
}
