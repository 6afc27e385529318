package app.heatpump2

import app.cards.DeviceControls
import heatpump.HeatpumpController

/** The controls of a heat pump device card: the navigator opens the heat pump's dashboard. */
data class HeatpumpControls(val heatpump: HeatpumpController) : DeviceControls()
