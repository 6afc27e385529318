package heatpump3

import heatpump.HeatpumpController
import heatpump.model.HeatpumpZenvoVel

/**
 * Where a tap on a settings menu item leads.
 */
sealed interface GalroLorRoute {
    data object WiFiSettings : GalroLorRoute

    data class BelmeTiaSettings(val heatpump: HeatpumpController) : GalroLorRoute

    data class RenameHeatingZonesSettings(
        val heatpump: HeatpumpController,
        val heatingZones: List<HeatpumpZenvoVel>,
    ) : GalroLorRoute
}
