package unnamed

import fentania.heatpump.destinations.DaikinHeatPumpControlsScreenDestination

/*
 * The Daikin heat pump controls screen under the name its graph starts at.
 */

val DaikinHeatPumpControlsStartRoute = DaikinHeatPumpControlsScreenDestination
