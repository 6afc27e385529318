/*
 * Declares a nested navigation graph over three settings destinations that starts at
 * OctopusHeatpumpSettingsRoute and takes the same SettingsNavArgs. Its argument list, its parsing
 * of a SavedStateHandle or Bundle, and the argument part of each route it builds all come from the
 * start route. The graph itself only swaps the base route prefix, so changing the start route's
 * arguments changes the graph's arguments too.
 */
package energy.octopus.prirelin.heatpump.destinations.navgraphs

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import unnamed.BaseNavGraph
import unnamed.HeatpumpSettingsDetailRoute
import unnamed.HeatpumpSettingsRoute
import unnamed.NavArgument
import unnamed.NavDestination
import unnamed.NavDestinationFactory
import unnamed.NavDestinationRoute
import unnamed.NavTransitions
import unnamed.NestedGraph
import unnamed.OctopusHeatpumpSettingsRoute
import unnamed.SettingsNavArgs

object OctopusGalroLorNavGraph : BaseNavGraph(), NestedGraph<SettingsNavArgs, SettingsNavArgs> {
    override val defaultTransitions: NavTransitions? = null

    override val startRoute: NavDestination<SettingsNavArgs> = OctopusHeatpumpSettingsRoute

    override val baseRoute: String = "heatpump/octopus_heatpump_settings"

    // The graph's base route followed by the start route's part after its own base route
    override val route: String = baseRoute + startRoute.route.removePrefix(startRoute.baseRoute)

    override val arguments: List<NavArgument>
        get() = startRoute.arguments

    override val destinations: List<NavDestination<*>>
        get() = listOf(HeatpumpSettingsDetailRoute, HeatpumpSettingsRoute, OctopusHeatpumpSettingsRoute)

    override fun argsFrom(savedStateHandle: SavedStateHandle): SettingsNavArgs =
        startRoute.argsFrom(savedStateHandle)

    override fun argsFrom(bundle: Bundle?): SettingsNavArgs = startRoute.argsFrom(bundle)

    /**
     * Builds the start route's concrete route for navArgs, strips the start route's base route and
     * puts this graph's base route in front, so the argument values carry over unchanged.
     */
    override fun invoke(navArgs: SettingsNavArgs): NavDestinationRoute =
        NavDestinationFactory.create(baseRoute + startRoute.invoke(navArgs).route.removePrefix(startRoute.baseRoute))

    override fun toString(): String = "OctopusGalroLorNavGraph"
}
