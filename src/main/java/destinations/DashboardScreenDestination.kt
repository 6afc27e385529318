/*
 * Declares the argument-free dashboard navigation destination: its route is a fixed string, and
 * Content pulls AccountNavigator and DashboardSlotUI from the hosting dependency container to
 * render DashboardScreen.
 */
package destinations

import androidx.compose.runtime.Composable
import dashboard.DashboardScreen
import dashboard.DashboardSlotUI
import navdependencies.DependencyContainerImpl
import app.navigation13.AccountNavigator
import navscope.NavDestinationScope
import navspec.BaseDestination
import navspec.NoArgsDestination
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember

object DashboardScreenDestination : BaseDestination(), NoArgsDestination {
    override val route: String = BASE_ROUTE
    override val baseRoute: String = BASE_ROUTE

    @Composable
    override fun NavDestinationScope<Unit>.Content() {
        // The cast throws ClassCastException if the scope's current object is not a
        // DependencyContainerImpl.
        val hostedComponent = current as DependencyContainerImpl
        // clientSpecificToolbarItems starts as an empty state list that remember keeps across
        // recompositions.
        DashboardScreen(
            navigator = hostedComponent.require(AccountNavigator::class, false),
            clientSpecificToolbarItems = remember { mutableStateListOf() },
            dashboardSlotUI = hostedComponent.require(DashboardSlotUI::class, false),
        )
    }

    override fun toString(): String = "DashboardScreenDestination"

    private const val BASE_ROUTE = "dashboard/dashboard_screen"
}
