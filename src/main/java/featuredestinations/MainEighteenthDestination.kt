package featuredestinations

import app.destinations.HeatpumpSensorSettingsScreenDestination

/*
 * A plain destination of the root graph (MainNavGraph) under the name the graph lists it by. The
 * heat pump sensor settings screen is opened by the heat pump navigator but held by no nested graph
 * (the heat pump dashboard graph's five places are taken), so the root graph holds it.
 */

val MainEighteenthDestination = HeatpumpSensorSettingsScreenDestination
