/*
 * Declares the heat pump dashboard graph, whose entry takes typed OctopusHeatpumpDashboardNavArgs.
 * The graph keeps its own base route, and its route, its direction builder and its argument
 * parsing all rest on the start destination. It reuses that destination's argument list and route
 * suffix, so navigating to the graph with arguments reaches the start destination with the same
 * values.
 */
package energy.octopus.prirelin.android.navgraphs

import android.os.Bundle
import androidx.annotation.Keep
import androidx.lifecycle.SavedStateHandle
import destinations.OctopusHeatpumpDashboardFifthDestination
import destinations.OctopusHeatpumpDashboardFirstDestination
import destinations.OctopusHeatpumpDashboardNavArgs
import destinations.OctopusHeatpumpDashboardSecondDestination
import destinations.OctopusHeatpumpDashboardStartDestination
import destinations.OctopusHeatpumpDashboardThirdDestination
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.TypedDestinationSpec
import com.ramcosta.composedestinations.spec.TypedNavGraphSpec

@Keep
object OctopusHeatpumpDashboardNavGraph : BaseRoute(), TypedNavGraphSpec<OctopusHeatpumpDashboardNavArgs, OctopusHeatpumpDashboardNavArgs> {
    override val defaultTransitions: DestinationStyle.Animated? = null
    override val startRoute: TypedDestinationSpec<OctopusHeatpumpDashboardNavArgs> = OctopusHeatpumpDashboardStartDestination
    override val baseRoute: String = "flapjack/octopus_heatpump_dashboard"

    // The graph route is its base route followed by the start destination's argument part.
    override val route: String = baseRoute + startRoute.route.removePrefix(startRoute.baseRoute)

    /**
     * Builds the start destination's full route for navArgs, then replaces that destination's base
     * with the graph's base. For example, a start route "s/start?id=3" with base "s/start" becomes
     * "flapjack/octopus_heatpump_dashboard?id=3". If the base is not a prefix, removePrefix leaves
     * the whole route appended.
     */
    override fun invoke(navArgs: OctopusHeatpumpDashboardNavArgs): Direction {
        return Direction(baseRoute + startRoute.invoke(navArgs).route.removePrefix(startRoute.baseRoute))
    }

    override val arguments: List<androidx.navigation.NamedNavArgument>
        get() = startRoute.arguments

    /**
     * The start destination is included here as well. The order of this list does not follow the
     * destination names.
     */
    override val destinations: List<TypedDestinationSpec<*>>
        get() = listOf(
            OctopusHeatpumpDashboardFirstDestination,
            OctopusHeatpumpDashboardSecondDestination,
            OctopusHeatpumpDashboardThirdDestination,
            OctopusHeatpumpDashboardStartDestination,
            OctopusHeatpumpDashboardFifthDestination,
        )

    /**
     * The graph's arguments are the start destination's arguments, so parsing from a Bundle or a
     * SavedStateHandle is delegated to it.
     */
    override fun argsFrom(bundle: Bundle?): OctopusHeatpumpDashboardNavArgs = startRoute.argsFrom(bundle)

    override fun argsFrom(savedStateHandle: SavedStateHandle): OctopusHeatpumpDashboardNavArgs =
        startRoute.argsFrom(savedStateHandle)

    override fun toString(): String = "OctopusHeatpumpDashboardNavGraph"
}
