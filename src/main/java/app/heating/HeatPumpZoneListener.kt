package app.heating

import app.navigation13.AccountNavigator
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
}
