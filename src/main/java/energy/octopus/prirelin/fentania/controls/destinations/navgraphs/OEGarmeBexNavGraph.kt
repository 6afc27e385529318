/*
 * Describes one nested navigation graph whose arguments are FlexControlsArgs, built around
 * FlexControlsStartRoute and three sibling destinations. The graph's route text, its declared
 * arguments and argument parsing from a Bundle or SavedStateHandle all come from the start route.
 * Parsing from a back-stack entry, the requireGraphArgs variants, deep links and nested graphs use
 * the NestedNavGraph defaults. The registered route and the route built by invoke follow the same
 * layout, so they stay matched only while both put baseRoute first.
 */
package energy.octopus.prirelin.fentania.controls.destinations.navgraphs

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import unnamed.BaseNavGraph
import unnamed.FlexControlsArgs
import unnamed.FlexControlsOverviewRoute
import unnamed.FlexControlsScheduleRoute
import unnamed.FlexControlsSettingsRoute
import unnamed.FlexControlsStartRoute
import unnamed.NavArgument
import unnamed.NavBackStackEntry
import unnamed.NavDeepLink
import unnamed.NavGraphRoute
import unnamed.NavTransitions
import unnamed.NestedNavGraph
import unnamed.Route
import unnamed.joinRoutes
import unnamed.navGraphRoute

object OEGarmeBexNavGraph : BaseNavGraph(), NestedNavGraph<FlexControlsArgs, FlexControlsArgs> {
    override val defaultTransitions: NavTransitions?
        get() = null

    /**
     * Every getter here, this one included, is evaluated again on each read, so route and
     * destinations are rebuilt each time rather than cached.
     */
    override val startRoute: Route<FlexControlsArgs>
        get() = FlexControlsStartRoute

    override fun argsFrom(savedStateHandle: SavedStateHandle): FlexControlsArgs {
        return startRoute.argsFrom(savedStateHandle)
    }

    /**
     * The graph declares exactly the start route's arguments, which matches argsFrom, since
     * argsFrom parses with that same route.
     */
    override val arguments: List<NavArgument>
        get() = startRoute.arguments

    override val deepLinks: List<NavDeepLink>
        get() = super<NestedNavGraph>.deepLinks

    override val destinations: List<Route<*>>
        get() = listOf(
            FlexControlsOverviewRoute,
            FlexControlsScheduleRoute,
            FlexControlsSettingsRoute,
            FlexControlsStartRoute
        )

    override val nestedNavGraphs: List<NestedNavGraph<*, *>>
        get() = super<NestedNavGraph>.nestedNavGraphs
    override val baseRoute: String
        get() = "o_e_flex_controls"

    override val route: String
        get() = baseRoute + joinRoutes(startRoute.route, startRoute.baseRoute)

    /**
     * Builds the concrete route in the same layout as route, but the start route's part comes from
     * startRoute(navArgs), so the supplied arguments are carried in while baseRoute stays first.
     */
    override operator fun invoke(navArgs: FlexControlsArgs): NavGraphRoute {
        return navGraphRoute(
            baseRoute + joinRoutes(
                startRoute(navArgs).route,
                startRoute.baseRoute
            )
        )
    }

    override fun requireGraphArgs(navBackStackEntry: NavBackStackEntry): FlexControlsArgs {
        return super<NestedNavGraph>.requireGraphArgs(navBackStackEntry)
    }

    override fun toString(): String {
        return "OEGarmeBexNavGraph"
    }

    override fun requireGraphArgs(bundle: Bundle): FlexControlsArgs {
        return super<NestedNavGraph>.requireGraphArgs(bundle)
    }

    override fun requireGraphArgs(savedStateHandle: SavedStateHandle): FlexControlsArgs {
        return super<NestedNavGraph>.requireGraphArgs(savedStateHandle)
    }

    override fun argsFrom(bundle: Bundle): FlexControlsArgs {
        return startRoute.argsFrom(bundle)
    }

    override fun argsFrom(navBackStackEntry: NavBackStackEntry): FlexControlsArgs {
        return super<NestedNavGraph>.argsFrom(navBackStackEntry)
    }
}
