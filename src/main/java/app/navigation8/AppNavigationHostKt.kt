/*
 * Hosts the main navigation graph inside an Activity, choosing where to start from a
 * StartDestination and handing each destination the objects it needs. A dependency set is built
 * once through AppDependenciesBuilder and the caller's navigatorConfig. For each destination, the
 * container builder checks whether it belongs to a graph or matches an exact route, and registers
 * the matching objects. The graph check is remembered per back stack entry. The caller's content
 * runs last inside that builder, so it can add to what was registered.
 */
package app.navigation8

import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.navigation11.ActivityPaymentNavigator
import app.navigation11.ClientNavigator
import app.navigation11.ConfirmationNavigator
import app.navigation11.ConfirmationStubNavigator
import app.navigation11.DefaultClientNavigator
import app.navigation13.AccountNavigator
import app.navigation14.AppNavigation
import app.navigation14.DelegatingAppNavigation
import app.navigation15.DelegatingAppNavigator
import app.navigation15.NavigationFallbacks
import app.navigation16.NavGraphs
import app.navigation4.AppNavigatorDelegate
import app.navigation4.ExtendedAppNavigator
import app.settings.AppDependenciesBuilder
import app.details.destinations.LantaRelScreenDestination
import app.nav.home.HomeScreenDestination
import com.ramcosta.composedestinations.DestinationsNavHost
import com.ramcosta.composedestinations.navigation.DependenciesContainerBuilder
import com.ramcosta.composedestinations.navigation.dependency
import com.ramcosta.composedestinations.rememberNavHostEngine
import com.ramcosta.composedestinations.spec.NavGraphSpec
import com.ramcosta.composedestinations.utils.findDestination
import coral.theme.CoralTheme
import destinations.EldaRiaScreenDestination
import mobile.kraken.router.StartDestination
import navargs.LoginNavArgs
import energy.octopus.prirelin.android.navgraphs.MainNavGraph
import mobile.kraken.android.home.navgraphs.HomeGraph
import mobile.kraken.details.android.destinations.navgraphs.MyAccountGraph
import mobile.kraken.login.android.destinations.navgraphs.LoginNavGraph
import mobile.kraken.meterreading.android.destinations.navgraphs.MeterReadingGraph
import mobile.kraken.notifications.android.navgraphs.NotificationsGraph
import mobile.kraken.payment.android.navgraphs.OneOffPaymentGraph
import mobile.kraken.payment.android.navgraphs.PaymentSettingsNavGraph
import mobile.kraken.payment.android.navgraphs.UpdateBankDetailsNavGraph
import mobile.kraken.profile.android.navgraphs.ProfileGraph
import mobile.kraken.switchboard.android.destinations.navgraphs.SwitchboardGraph

@Composable
fun AppNavigationHost(
    appNavigator: AccountNavigator,
    startDestination: StartDestination,
    navigatorConfig: AppDependenciesBuilder.(AccountNavigator) -> Unit = {},
    content: @Composable ((DependenciesContainerBuilder<*>.() -> Unit)) = {},
) {
    // This value is null when the composable is not hosted by an Activity.
    val activity = LocalActivity.current
    // Composition fails fast with IllegalArgumentException here, because the payment navigator
    // below needs a non-null Activity.
    val host = (
            activity
                ?: throw IllegalArgumentException(
                    "LocalActivity.current is null. Make sure you are calling AppNavigationHost " +
                            "within a composable that is hosted by an Activity."
                )
            )
    // The only remember key is navigatorConfig, so a new lambda instance triggers a rebuild, while
    // a changed appNavigator on its own reuses the earlier build.
    val dependencies = remember(navigatorConfig) {
        // The config runs against the builder, with appNavigator as its argument, before build()
        // is called.
        AppDependenciesBuilder()
            .also { it.navigatorConfig(appNavigator) }
            .build()
    }
    // The host drives the controller taken from appNavigator.currentRoute, so navigation done
    // through appNavigator and through the host act on the same back stack.
    DestinationsNavHost(
        navGraph = NavGraphs.mainNavGraph,
        modifier = Modifier
            .fillMaxSize()
            .background(CoralTheme.colors.background),
        start = when (startDestination) {
            // HOME uses the main graph's own default start rather than a fixed destination.
            StartDestination.HOME -> MainNavGraph.defaultStartDirection
            StartDestination.SWITCHBOARD -> SwitchboardGraph()
            // LOGIN opens the login graph with default LoginNavArgs.
            StartDestination.LOGIN -> LoginNavGraph(LoginNavArgs())
        },
        engine = rememberNavHostEngine(),
        navController = appNavigator.currentRoute,
        dependenciesContainerBuilder = {
            if (graphMatches(HomeGraph)) {
                // Every destination inside the home graph gets this, not only its start screen.
                dependency(dependencies.home)
            }

            if (destination.route == HomeScreenDestination.route) {
                // This is an exact route match, so only the home screen itself receives the
                // dashboard and usage objects.
                dependency(dependencies.dashboard)
                dependency(dependencies.usage)
            }

            if (graphMatches(MeterReadingGraph)) {
                dependency(dependencies.meterReading)
            }

            if (destination.route == LantaRelScreenDestination.route) {
                dependency(dependencies.lantaRel)
            }

            if (graphMatches(NotificationsGraph)) {
                dependency(dependencies.notifications)
            }

            if (graphMatches(SwitchboardGraph)) {
                dependency(dependencies.switchboard)
            }

            dependency(dependencies.devices)
            dependency(appNavigator)

            if (graphMatches(LoginNavGraph)) {
                // The devices object and appNavigator above are registered for every destination,
                // whatever its graph.
                dependency(dependencies.login)
                // The cast sets the static type that dependency registers under, so destinations
                // ask for AppNavigation rather than the concrete class.
                dependency(DelegatingAppNavigation(appNavigator) as AppNavigation)
            }

            if (graphMatches(OneOffPaymentGraph)) {
                // A new navigator holding the host Activity is built each time this builder runs
                // for a payment destination.
                dependency(
                    ActivityPaymentNavigator(
                        activity = host,
                        appNavigator = appNavigator,
                    )
                )
            }

            if (graphMatches(ProfileGraph)) {
                dependency(DelegatingAppNavigator(appNavigator) as NavigationFallbacks)
            }

            if (graphMatches(HomeGraph)) {
                // Home graph destinations receive this fallback navigator as well as
                // dependencies.home.
                dependency(DelegatingAppNavigator(appNavigator) as NavigationFallbacks)
            }

            if (graphMatches(MyAccountGraph)) {
                // The cast makes this available under the ExtendedAppNavigator type.
                dependency(AppNavigatorDelegate(appNavigator) as ExtendedAppNavigator)
            }

            if (graphMatches(UpdateBankDetailsNavGraph)) {
                dependency(ConfirmationStubNavigator(appNavigator) as ConfirmationNavigator)
            }

            if (graphMatches(PaymentSettingsNavGraph)) {
                dependency(DefaultClientNavigator(appNavigator) as ClientNavigator)
            }

            if (destination.route == EldaRiaScreenDestination.route) {
                dependency(dependencies.eldaRia)
            }

            content()
        }
    )
}

// True when the current back stack entry's destination belongs to the given graph.
@Composable
private fun DependenciesContainerBuilder<*>.graphMatches(graph: NavGraphSpec): Boolean {
    // The lookup is redone only when the back stack entry or the graph changes.
    return remember(navBackStackEntry, graph) {
        // requireNotNull throws if the entry's destination has no route; findDestination returns
        // null when the route is not part of the graph, which gives false.
        graph.findDestination(
            requireNotNull(
                value = navBackStackEntry.destination.route,
            ),
        ) != null
    }
}
