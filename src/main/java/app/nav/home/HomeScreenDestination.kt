package app.nav.home

import actions.ActionsNavigation
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import androidx.navigation.navArgument
import androidx.navigation.navDeepLink
import app.device.control.DeviceControlCallbacks
import app.device.control.DeviceControlRenderers
import app.navigation13.AccountNavigator
import app.navigation15.NavigationFallbacks
import app.navigation3.TabBarItem
import dashboard.DashboardSlotUI
import home.HomeScreen
import home.HomeSlotUi
import state.SerializerHolder
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.TypedDestinationSpec

/**
 * Navigation destination for the `home_screen` route.
 *
 * This destination supports deep‑linking via the `home/{initialTab}` path.
 * It provides helper methods to create a route for a specific tab, parse navigation
 * arguments from [Bundle] or [SavedStateHandle], and render the corresponding
 * [HomeScreen] composable using the host‑resolved slot UI, navigators, and renderers.
 */
public object HomeScreenDestination : BaseRoute(), TypedDestinationSpec<HomeScreenDestinationNavArgs> {
    /** Base navigation route identifier for the home screen. */
    override val baseRoute: String = "home/home_screen"

    /** Full route pattern including the optional `initialTab` argument placeholder. */
    override val route: String = "$baseRoute?initialTab={initialTab}"

    /**
     * List containing the single `initialTab` navigation argument.
     *
     * The argument is nullable, uses [SerializerHolder.serializer] as its type and defaults to `null`.
     */
    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("initialTab") {
                // The same serializer encodes the tab in routeFor and decodes it in both argsFrom
                // overloads, so all three must change together.
                type = SerializerHolder.serializer
                // The argument is nullable with a null default, so a route without an initialTab
                // value still matches and opens with no preselected tab.
                nullable = true
                defaultValue = null
            }
        )

    /**
     * Deep link configuration for the home screen.
     *
     * Matches URIs ending in `home/{initialTab}`.
     */
    override val deepLinks: List<NavDeepLink>
        get() = listOf(
            navDeepLink { uriPattern = "app://mobile.example/home/{initialTab}" }
        )

    /** Creates a route for this destination from [navArgs]. */
    override fun invoke(navArgs: HomeScreenDestinationNavArgs): Direction = routeFor(navArgs.initialTab)

    /**
     * Builds a route pointing to the home screen, encoding the optional
     * [initialTab] parameter.
     *
     * @param initialTab optional [TabBarItem] that should be selected when opening the screen.
     * @return the route for the home screen.
     */
    public fun routeFor(initialTab: TabBarItem? = null): Direction =
        Direction(
            baseRoute + "?initialTab=" + SerializerHolder.serializer.serializeValue(initialTab)
        )

    /** Parses navigation arguments from a [SavedStateHandle]. */
    override fun argsFrom(savedStateHandle: SavedStateHandle): HomeScreenDestinationNavArgs =
        HomeScreenDestinationNavArgs(
            SerializerHolder.serializer.get(savedStateHandle, "initialTab")
        )

    /** Parses navigation arguments from a raw [Bundle]. */
    override fun argsFrom(bundle: Bundle?): HomeScreenDestinationNavArgs =
        HomeScreenDestinationNavArgs(
            SerializerHolder.serializer.safeGet(bundle, "initialTab")
        )

    @Composable
    override fun DestinationScope<HomeScreenDestinationNavArgs>.Content() {
        // This cast and every cast below are unchecked at compile time, so an object of any other
        // type fails at runtime during composition.
        val host = buildDependencies()
        // Destructuring takes the first component of the nav args data class, which is its only
        // property, initialTab.
        val (initialTab) = this.navArgs
        // Each dependency is looked up by its class with false as the second argument. A result of
        // another type throws here instead of reaching HomeScreen.
        HomeScreen(
            initialTab = initialTab,
            accountNavigator = host.require<AccountNavigator>(false) as AccountNavigator,
            homeSlotUi = host.require<HomeSlotUi>(false) as HomeSlotUi,
            dashboardSlotUi = host.require<DashboardSlotUI>(false) as DashboardSlotUI,
            deviceControlRenderers = host.require<DeviceControlRenderers>(false) as DeviceControlRenderers,
            actionsNavigation = host.require<ActionsNavigation>(false) as ActionsNavigation,
            deviceControlCallbacks = host.require<DeviceControlCallbacks>(false) as DeviceControlCallbacks,
            fallbacks = host.require<NavigationFallbacks>(false) as NavigationFallbacks,
        )
    }

    /** Simple string representation of the destination. */
    override fun toString(): String = "HomeScreenDestination"
}
