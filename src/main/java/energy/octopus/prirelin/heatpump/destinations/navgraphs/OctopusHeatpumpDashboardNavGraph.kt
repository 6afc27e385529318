/*
 * Declares a nested navigation graph holding a dashboard and five other screens, starting at
 * OctopusHeatpumpDashboardRoute and sharing its DashboardNavArgs. The argument list and argument
 * parsing are delegated to the start route. Every route the graph produces is the start route's
 * route with only its base prefix replaced, so the graph and its start screen accept identical
 * arguments.
 */
package energy.octopus.prirelin.heatpump.destinations.navgraphs

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import unnamed.BaseNavGraph
import unnamed.DashboardNavArgs
import unnamed.HeatpumpHistoryRoute
import unnamed.HeatpumpSchedulesRoute
import unnamed.HeatpumpSettingsSummaryRoute
import unnamed.HeatpumpSupportRoute
import unnamed.HeatpumpTariffRoute
import unnamed.NavArgument
import unnamed.NavDestination
import unnamed.NavDestinationFactory
import unnamed.NavDestinationRoute
import unnamed.NavTransitions
import unnamed.NestedGraph
import unnamed.OctopusHeatpumpDashboardRoute

object OctopusHeatpumpDashboardNavGraph : BaseNavGraph(), NestedGraph<DashboardNavArgs, DashboardNavArgs> {
    override val defaultTransitions: NavTransitions? = null

    override val startRoute: NavDestination<DashboardNavArgs> = OctopusHeatpumpDashboardRoute

    override val baseRoute: String = "heatpump/octopus_heatpump_dashboard"

    // The graph's base route followed by the start route's part after its own base route
    override val route: String = baseRoute + startRoute.route.removePrefix(startRoute.baseRoute)

    override val arguments: List<NavArgument>
        get() = startRoute.arguments

    override val destinations: List<NavDestination<*>>
        get() = listOf(
            OctopusHeatpumpDashboardRoute,
            HeatpumpSchedulesRoute,
            HeatpumpSettingsSummaryRoute,
            HeatpumpSupportRoute,
            HeatpumpHistoryRoute,
            HeatpumpTariffRoute,
        )

    override fun argsFrom(savedStateHandle: SavedStateHandle): DashboardNavArgs =
        startRoute.argsFrom(savedStateHandle)

    override fun argsFrom(bundle: Bundle?): DashboardNavArgs = startRoute.argsFrom(bundle)

    /**
     * For example, if the start route produced its base route followed by "/42", the result would
     * be "heatpump/octopus_heatpump_dashboard/42". If that route does not begin with the start
     * route's base route, removePrefix leaves it unchanged and the whole route is appended.
     */
    override fun invoke(navArgs: DashboardNavArgs): NavDestinationRoute =
        NavDestinationFactory.create(baseRoute + startRoute.invoke(navArgs).route.removePrefix(startRoute.baseRoute))

    override fun toString(): String = "OctopusHeatpumpDashboardNavGraph"
}
