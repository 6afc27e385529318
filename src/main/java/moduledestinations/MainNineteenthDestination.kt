package moduledestinations

import deviceremoval.DeviceRemovalScreenDestination

/*
 * A plain destination of the root graph (MainNavGraph) under the name the graph lists it by. The
 * device removal screen is opened by the device controls' navigation but held by no nested graph,
 * so the root graph holds it.
 */

val MainNineteenthDestination = DeviceRemovalScreenDestination
