package app.destinations

import heatpump.HeatpumpController
import heatpump.model.HeatpumpZenvoVel

/**
 * Arguments needed to render the destination [HeatpumpRenameHeatingZonesSettingsScreenDestination].
 */
data class HeatpumpRenameHeatingZonesSettingsScreenDestinationNavArgs(
    val heatpump: HeatpumpController,
    val heatingZones: Array<HeatpumpZenvoVel>,
)
