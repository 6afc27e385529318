package destinations

import app.destinations.HeatpumpBelmeTiaSettingsScreenDestination
import app.destinations.HeatpumpPerformanceScreenDestination
import app.destinations.HeatpumpRenameHeatingZonesDestination
import app.destinations.HeatpumpSensorsListScreenDestination

/*
 * The heat pump dashboard graph's destinations other than its start, under the names the graph
 * lists them by, in the order of their routes (the start's route falls between the third and the
 * fifth).
 */

val OctopusHeatpumpDashboardFirstDestination = HeatpumpBelmeTiaSettingsScreenDestination

val OctopusHeatpumpDashboardSecondDestination = HeatpumpPerformanceScreenDestination

val OctopusHeatpumpDashboardThirdDestination = HeatpumpRenameHeatingZonesDestination

val OctopusHeatpumpDashboardFifthDestination = HeatpumpSensorsListScreenDestination
