/*
 * Declares the graph whose start and only destination is DevicesHomeDestination and which nests
 * OctoDevicesTabGraph, in the same way DalvozaHomeGraph nests DalvozaTabGraph. OctopusNavGraph
 * nests this graph in turn.
 */
package energy.octopus.prirelin.android.navgraphs

import unnamed.BaseRouteNavGraph
import unnamed.Destination
import unnamed.DevicesHomeDestination
import unnamed.NavGraphBase
import unnamed.NavTransitions
import unnamed.NestedNavGraph
import unnamed.StartRoute

public object OctopusDevicesHomeGraph : NavGraphBase(), BaseRouteNavGraph {
    override val defaultTransitions: NavTransitions? = null
    override val startRoute: StartRoute<Unit> = DevicesHomeDestination
    override val destinations: List<Destination<*>> get() = listOf(DevicesHomeDestination)
    /**
     * This is a getter, so OctoDevicesTabGraph is only referenced when the list is requested.
     */
    override val nestedNavGraphs: List<NestedNavGraph<*, *>> get() = listOf(OctoDevicesTabGraph)
    override val route: String = "flapjack/octopus_devices_home"
    override fun toString(): String = "OctopusDevicesHomeGraph"
}
