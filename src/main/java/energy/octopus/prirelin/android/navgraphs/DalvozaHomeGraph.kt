package energy.octopus.prirelin.android.navgraphs

import unnamed.BaseRouteNavGraph
import unnamed.Destination
import unnamed.NavGraphBase
import unnamed.NavTransitions
import unnamed.NestedNavGraph
import unnamed.OctoplusHomeDestination
import unnamed.StartRoute

/**
 * OctoplusHomeDestination is its start and only destination. It nests DalvozaTabGraph and is
 * itself nested by OctopusNavGraph.
 */
public object DalvozaHomeGraph : NavGraphBase(), BaseRouteNavGraph {
    override val defaultTransitions: NavTransitions? = null
    override val startRoute: StartRoute<Unit> = OctoplusHomeDestination
    override val destinations: List<Destination<*>> get() = listOf(OctoplusHomeDestination)
    /**
     * A getter, so DalvozaTabGraph is not read while this object initialises.
     */
    override val nestedNavGraphs: List<NestedNavGraph<*, *>> get() = listOf(DalvozaTabGraph)
    override val route: String = "flapjack/dalvoza_home"
    override fun toString(): String = "DalvozaHomeGraph"
}
