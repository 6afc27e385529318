/*
 * Bundles the heat pump, its zones and connection flag for navigation.
 */
package galrolor

import heatpump.HeatpumpController
import heatpump.model.HeatpumpZenvoVel

data class GalroLorNavArgs(
    val heatpump: HeatpumpController?,
    val heatingZones: Array<HeatpumpZenvoVel>,
    val isConnected: Boolean
)
