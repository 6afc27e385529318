/*
 * Declares the navigation graph at route "flapjack/dalvoza_tab". It has no default transitions and
 * shares the "flapjack/" route prefix with the other graphs here.
 */
package energy.octopus.prirelin.android.navgraphs

import unnamed.BaseRouteNavGraph
import unnamed.Destination
import unnamed.NavGraphBase
import unnamed.NavTransitions
import unnamed.OctoplusTabDestination
import unnamed.StartRoute

/**
 * Leaf graph with OctoplusTabDestination as start and sole destination. DalvozaHomeGraph nests
 * it.
 */
public object DalvozaTabGraph : NavGraphBase(), BaseRouteNavGraph {
    override val defaultTransitions: NavTransitions? = null
    override val startRoute: StartRoute<Unit> = OctoplusTabDestination
    /**
     * This is a getter, so each read builds a fresh one-element list rather than returning a
     * stored one.
     */
    override val destinations: List<Destination<*>> get() = listOf(OctoplusTabDestination)
    override val route: String = "flapjack/dalvoza_tab"
    override fun toString(): String = "DalvozaTabGraph"
}
