/*
 * Declares a navigation graph whose only destination, HeatpumpChangeWiFiRoute, is also its start
 * route; it has no default transitions and is reached through a fixed route string with no
 * arguments.
 */
package energy.octopus.prirelin.heatpump.destinations.navgraphs

import unnamed.BaseNavGraph
import unnamed.GraphRoute
import unnamed.HeatpumpChangeWiFiRoute
import unnamed.NavDestination
import unnamed.NavRoute
import unnamed.NavTransitions

object HeatpumpChangeWiFiNavGraph : BaseNavGraph(), GraphRoute {
    override val defaultTransitions: NavTransitions? = null

    override val startRoute: NavRoute<Unit> = HeatpumpChangeWiFiRoute

    override val route: String = "heatpump/heatpump_change_wi_fi"

    override val destinations: List<NavDestination<*>>
        get() = listOf(HeatpumpChangeWiFiRoute)

    override fun toString(): String = "HeatpumpChangeWiFiNavGraph"
}
