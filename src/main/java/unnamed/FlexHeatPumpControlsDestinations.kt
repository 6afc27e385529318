package unnamed

import fentania.heatpump.destinations.FlexHeatPumpControlsScreenDestination
import fentania.heatpump.destinations.FlexHeatPumpControlsScreenDestinationNavArgs
import fentania.heatpump.destinations.FlexHeatPumpSchedulesScreenDestination

/*
 * The flex heat pump destinations under the names the flex heat pump controls graph lists them by:
 * the controls screen it starts at and the schedules screen beside it.
 */

/** The controls graph's arguments: those of its start destination. */
typealias FlexHeatPumpControlsArgs = FlexHeatPumpControlsScreenDestinationNavArgs

val FlexHeatPumpControlsStartRoute = FlexHeatPumpControlsScreenDestination

val FlexHeatPumpControlsSettingsRoute = FlexHeatPumpSchedulesScreenDestination
