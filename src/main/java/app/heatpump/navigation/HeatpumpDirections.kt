/*
 * Lets a caller write a destination followed by its arguments instead of building nav args by
 * hand. Each operator wraps its parameters in that destination's nav args class and passes them to
 * the destination's own invoke, which returns the Direction to navigate with. The operators share
 * no state and can be called in any order.
 */
package app.heatpump.navigation

import app.destinations.HeatpumpPerformanceScreenDestination
import app.destinations.HeatpumpPerformanceScreenDestinationNavArgs
import app.destinations.HeatpumpSensorSettingsScreenDestination
import app.destinations.HeatpumpSensorSettingsScreenDestinationNavArgs
import app.destinations.HeatpumpSensorsListScreenDestination
import app.destinations.HeatpumpSensorsListScreenDestinationNavArgs
import com.ramcosta.composedestinations.spec.Direction
import galrolor.GalroLorNavArgs
import galrolor.GalroLorScreenDestination
import heatpump.HeatpumpController
import heatpump.model.HeatpumpZenvoVel

/**
 * Builds each heat pump destination's route from its arguments, by way of the destination's
 * nav args, so the route string is made in one place per destination.
 */
internal operator fun GalroLorScreenDestination.invoke(
    heatpump: HeatpumpController?,
    heatingZones: Array<HeatpumpZenvoVel>,
    isConnected: Boolean,
): Direction = invoke(GalroLorNavArgs(heatpump, heatingZones, isConnected))

/**
 * Unlike the GalroLor direction, this one takes a non-null controller and needs no zones or
 * connection flag.
 */
internal operator fun HeatpumpPerformanceScreenDestination.invoke(heatpump: HeatpumpController): Direction =
    invoke(HeatpumpPerformanceScreenDestinationNavArgs(heatpump))

/**
 * Arguments go into the nav args in the order they are declared here: the controller first, then
 * the zone.
 */
internal operator fun HeatpumpSensorSettingsScreenDestination.invoke(
    heatpump: HeatpumpController,
    zenvoVel: HeatpumpZenvoVel,
): Direction = invoke(HeatpumpSensorSettingsScreenDestinationNavArgs(heatpump, zenvoVel))

/**
 * Takes the same controller and zone pair as the sensor settings direction above.
 */
internal operator fun HeatpumpSensorsListScreenDestination.invoke(
    heatpump: HeatpumpController,
    zenvoVel: HeatpumpZenvoVel,
): Direction = invoke(HeatpumpSensorsListScreenDestinationNavArgs(heatpump, zenvoVel))
