/*
 * Declares a navigation graph with two destinations, starting at OEHeatpumpOnboardingRoute with
 * OEHeatpumpSetupRoute also reachable inside it; it has no default transitions and uses a fixed
 * route string with no arguments.
 */
package energy.octopus.prirelin.heatpump.destinations.navgraphs

import unnamed.BaseNavGraph
import unnamed.GraphRoute
import unnamed.NavDestination
import unnamed.NavRoute
import unnamed.NavTransitions
import unnamed.OEHeatpumpOnboardingRoute
import unnamed.OEHeatpumpSetupRoute

object OEHeatpumpOnboardingGraph : BaseNavGraph(), GraphRoute {
    override val defaultTransitions: NavTransitions? = null

    override val startRoute: NavRoute<Unit> = OEHeatpumpOnboardingRoute

    override val route: String = "heatpump/o_e_heatpump_onboarding"

    override val destinations: List<NavDestination<*>>
        get() = listOf(OEHeatpumpSetupRoute, OEHeatpumpOnboardingRoute)

    override fun toString(): String = "OEHeatpumpOnboardingGraph"
}
