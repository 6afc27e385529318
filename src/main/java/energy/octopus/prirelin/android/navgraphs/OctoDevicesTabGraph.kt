/*
 * Declares the leaf graph whose start and only destination is DevicesTabDestination.
 * OctopusDevicesHomeGraph lists it as its one nested graph.
 */
package energy.octopus.prirelin.android.navgraphs

import unnamed.BaseRouteNavGraph
import unnamed.Destination
import unnamed.DevicesTabDestination
import unnamed.NavGraphBase
import unnamed.NavTransitions
import unnamed.StartRoute

public object OctoDevicesTabGraph : NavGraphBase(), BaseRouteNavGraph {
    override val defaultTransitions: NavTransitions? = null
    override val startRoute: StartRoute<Unit> = DevicesTabDestination
    override val destinations: List<Destination<*>> get() = listOf(DevicesTabDestination)
    /**
     * This route string differs from every other graph route declared here.
     */
    override val route: String = "flapjack/octo_devices_tab"
    override fun toString(): String = "OctoDevicesTabGraph"
}
