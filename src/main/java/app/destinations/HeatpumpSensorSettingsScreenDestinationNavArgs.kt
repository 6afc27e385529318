package app.destinations

import heatpump.HeatpumpController
import heatpump.model.HeatpumpZenvoVel

/**
 * Property order fixes destructuring in Content: heatpump first, zenvoVel second.
 */
data class HeatpumpSensorSettingsScreenDestinationNavArgs(
        val heatpump: HeatpumpController,
        val zenvoVel: HeatpumpZenvoVel
)
