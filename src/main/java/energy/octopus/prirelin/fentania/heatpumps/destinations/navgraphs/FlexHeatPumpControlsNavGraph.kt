/*
 * Describes the nested graph for FlexHeatPumpControlsArgs, which holds a start route and a
 * settings route. Route text, declared arguments and parsing from a SavedStateHandle or Bundle
 * come from FlexHeatPumpControlsStartRoute. The remaining lookups fall back to NestedNavGraph
 * defaults. Its Bundle overloads accept a null Bundle. argsFrom on a back-stack entry returns a
 * nullable result, whereas requireGraphArgs on the same entry does not.
 */
package energy.octopus.prirelin.fentania.heatpumps.destinations.navgraphs

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import unnamed.BaseNavGraph
import unnamed.FlexHeatPumpControlsArgs
import unnamed.FlexHeatPumpControlsSettingsRoute
import unnamed.FlexHeatPumpControlsStartRoute
import unnamed.NavArgument
import unnamed.NavBackStackEntry
import unnamed.NavDeepLink
import unnamed.NavGraphRoute
import unnamed.NavTransitions
import unnamed.NestedNavGraph
import unnamed.Route
import unnamed.joinRoutes
import unnamed.navGraphRoute

object FlexHeatPumpControlsNavGraph : BaseNavGraph(), NestedNavGraph<FlexHeatPumpControlsArgs, FlexHeatPumpControlsArgs> {
    override val defaultTransitions: NavTransitions?
        get() = null

    override val startRoute: Route<FlexHeatPumpControlsArgs>
        get() = FlexHeatPumpControlsStartRoute

    override fun argsFrom(savedStateHandle: SavedStateHandle): FlexHeatPumpControlsArgs {
        return startRoute.argsFrom(savedStateHandle)
    }

    override val arguments: List<NavArgument>
        get() = startRoute.arguments

    override val deepLinks: List<NavDeepLink>
        get() = super<NestedNavGraph>.deepLinks

    override val destinations: List<Route<*>>
        get() = listOf(FlexHeatPumpControlsStartRoute, FlexHeatPumpControlsSettingsRoute)

    override val nestedNavGraphs: List<NestedNavGraph<*, *>>
        get() = super<NestedNavGraph>.nestedNavGraphs
    override val baseRoute: String
        get() = "flex_heat_pump_controls"

    /**
     * The registered route is "flex_heat_pump_controls" followed by whatever joinRoutes builds
     * from the start route's route and baseRoute. invoke keeps this same order, so the two agree.
     */
    override val route: String
        get() = baseRoute + joinRoutes(startRoute.route, startRoute.baseRoute)

    override operator fun invoke(navArgs: FlexHeatPumpControlsArgs): NavGraphRoute {
        return navGraphRoute(
            baseRoute + joinRoutes(
                startRoute(navArgs).route,
                startRoute.baseRoute
            )
        )
    }

    override fun requireGraphArgs(navBackStackEntry: NavBackStackEntry): FlexHeatPumpControlsArgs {
        return super<NestedNavGraph>.requireGraphArgs(navBackStackEntry)
    }

    override fun toString(): String {
        return "FlexHeatPumpControlsNavGraph"
    }

    /**
     * The Bundle may be null here, and how a null Bundle is handled is left to the NestedNavGraph
     * default.
     */
    override fun requireGraphArgs(bundle: Bundle?): FlexHeatPumpControlsArgs {
        return super<NestedNavGraph>.requireGraphArgs(bundle)
    }

    override fun requireGraphArgs(savedStateHandle: SavedStateHandle): FlexHeatPumpControlsArgs {
        return super<NestedNavGraph>.requireGraphArgs(savedStateHandle)
    }

    override fun argsFrom(bundle: Bundle?): FlexHeatPumpControlsArgs {
        return startRoute.argsFrom(bundle)
    }

    /**
     * May return null, so callers that need a value should call requireGraphArgs with the same
     * entry instead.
     */
    override fun argsFrom(navBackStackEntry: NavBackStackEntry): FlexHeatPumpControlsArgs? {
        return super<NestedNavGraph>.argsFrom(navBackStackEntry)
    }
}
