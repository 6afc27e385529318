/*
 * Describes a navigation graph that takes no arguments (Unit) and has a single destination,
 * DaikinHeatPumpControlsStartRoute. Apart from the start route, the destination list, the fixed
 * route string, the null transitions and toString, each member forwards to the SimpleNavGraph
 * default. Argument reading, requireGraphArgs, deep links, the base route and both invoke forms
 * therefore behave as that interface defines them.
 */
package energy.octopus.prirelin.fentania.heatpumps.destinations.navgraphs

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import unnamed.BaseNavGraph
import unnamed.DaikinHeatPumpControlsStartRoute
import unnamed.Destination
import unnamed.NavArgument
import unnamed.NavBackStackEntry
import unnamed.NavDeepLink
import unnamed.NavGraphRoute
import unnamed.NavTransitions
import unnamed.NestedNavGraph
import unnamed.Route
import unnamed.SimpleNavGraph

object DaikinHeatPumpControlsNavGraph : BaseNavGraph(), SimpleNavGraph {
    override val defaultTransitions: NavTransitions?
        get() = null

    override val startRoute: Destination<Unit>
        get() = DaikinHeatPumpControlsStartRoute

    /**
     * Returns Unit, so the forwarded call is made only for its effect, and nothing from it is
     * passed back.
     */
    override fun argsFrom(navBackStackEntry: NavBackStackEntry) {
        super<SimpleNavGraph>.argsFrom(navBackStackEntry)
    }

    override val arguments: List<NavArgument>
        get() = super<SimpleNavGraph>.arguments

    override val baseRoute: String
        get() = super<SimpleNavGraph>.baseRoute

    override val deepLinks: List<NavDeepLink>
        get() = super<SimpleNavGraph>.deepLinks

    override val destinations: List<Route<*>>
        get() = listOf(DaikinHeatPumpControlsStartRoute)

    override val nestedNavGraphs: List<NestedNavGraph<*, *>>
        get() = super<SimpleNavGraph>.nestedNavGraphs
    /**
     * The route is a fixed string here, not baseRoute joined with the start route's routes, and
     * baseRoute itself comes from the interface default.
     */
    override val route: String
        get() = "daikin_heat_pump_controls"

    override fun requireGraphArgs(navBackStackEntry: NavBackStackEntry) {
        super<SimpleNavGraph>.requireGraphArgs(navBackStackEntry)
    }

    override fun toString(): String {
        return "DaikinHeatPumpControlsNavGraph"
    }

    override fun requireGraphArgs(bundle: Bundle?) {
        super<SimpleNavGraph>.requireGraphArgs(bundle)
    }

    /**
     * Both invoke overloads forward to SimpleNavGraph, so this graph adds nothing of its own to
     * the route they produce.
     */
    override operator fun invoke(unit: Unit): NavGraphRoute {
        return super<SimpleNavGraph>.invoke(unit)
    }

    override operator fun invoke(): NavGraphRoute {
        return super<SimpleNavGraph>.invoke()
    }

    override fun requireGraphArgs(savedStateHandle: SavedStateHandle) {
        super<SimpleNavGraph>.requireGraphArgs(savedStateHandle)
    }

    override fun argsFrom(bundle: Bundle?) {
        super<SimpleNavGraph>.argsFrom(bundle)
    }

    override fun argsFrom(savedStateHandle: SavedStateHandle) {
        super<SimpleNavGraph>.argsFrom(savedStateHandle)
    }
}
