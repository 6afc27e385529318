/*
 * Builds the quick-action use case with a single tariff factory over a Great Britain configuration
 * narrowed to tariffs without prepay, then checks it two ways. The first test drives the view
 * model through a ScreenViewModelRunner: it waits for a non-empty row, dispatches a click, waits
 * for a navigation state, and reads the recorded analytics only after closing the runner. The
 * second test skips the view model and takes the use case's first emission with an empty flag
 * document. The repositories the tariff factory takes are proxies that throw on any call, so
 * touching them fails the test.
 */
package dashboardjobs

import account.model.Account
import app.analytics4.AnalyticsEvent
import app.config2.buildConfiguration
import app.dalvetia.Country
import app.dashboard.DashboardState
import app.dashboard.QuickActionMapper
import app.meters.PrepayRepository
import app.property4.PropertyRepository
import config.AppConfiguration
import dashboard.usecase.DashboardQuickActionsUseCaseImpl
import dashboard.usecase.TariffQuickActionFactory
import mobile.kraken.dashboard.model.DashboardQuickAction
import navigation3.ScreenProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import quickactions.QuickActionEvent
import quickactions.viewmodel.QuickActionsViewModel
import testsupport.ScreenViewModelRunner
import testsupport.featureFlags
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout

/**
 * J18: with quick actions switched on, the dashboard's quick-action row lists the actions the market enables (here
 * "view tariff", for a market without prepay meters); tapping it opens the account's tariff and is counted.
 */
@RunWith(RobolectricTestRunner::class)
class QuickActionsViewModelTest {
    /**
     * The built configuration is copied so that only the Tariffs action class is enabled and
     * prepay is off, and nothing else about the market changes.
     */
    private val configuration: AppConfiguration = Country.GreatBritain.buildConfiguration().let {
        it.copy(
            dashboard = it.dashboard.copy(enabledQuickActions = listOf(DashboardQuickAction.Tariffs::class)),
            payment = it.payment.copy(supportsPrepay = false),
        )
    }

    @Test
    fun showsTheMarketsTariffActionAndOpensTheAccountsTariff() {
        val analytics = RecordingAnalytics()
        val flags = featureFlags("""{"dashboard_quick_actions_enabled": true}""")
        val screenProvider = ScreenProvider { configuration }
        // As dashboard/QuickActionsModule joins them: the use case over the market's quick-action factories.
        val quickActions = DashboardQuickActionsUseCaseImpl(
            screenProvider, flags,
            setOf(TariffQuickActionFactory(screenProvider, flags, unused<PropertyRepository>(), unused<PrepayRepository>())),
        )
        val screen = ScreenViewModelRunner(
            QuickActionsViewModel.QuickActionsViewModelFactory(quickActions, QuickActionMapper(), analytics)
                .create(Account("A-12AB34CD"), null, emptyList(), null),
        )

        // The expected item is built from the same configuration value the factory receives, so
        // the comparison holds whatever enableTariffPlanStrings is set to.
        val tariffs = DashboardQuickAction.Tariffs(configuration.dashboardUi.enableTariffPlanStrings)
        assertEquals(listOf(tariffs), screen.awaitState { it.items.isNotEmpty() }.items)
        screen.dispatch(QuickActionEvent.Clicked(tariffs))
        assertEquals(
            DashboardState.QuickActions.QuickAction.Tariffs("A-12AB34CD"),
            screen.awaitState { it.navigationState != null }.navigationState,
        )
        // The runner is closed before the analytics list is compared, so the list is checked once
        // the view model has stopped.
        screen.close()
        // Exactly one event is expected, the tariff click, with no parameters.
        assertEquals(listOf(AnalyticsEvent.DashboardQuickItemViewTariff.toString() to null), analytics.events.toList())
    }

    @Test
    fun offersNoQuickActionsWhileTheyAreSwitchedOff() {
        // An empty flag document leaves dashboard_quick_actions_enabled unset, and the expected
        // empty list shows an unset flag counts as switched off.
        val flags = featureFlags("{}")
        val screenProvider = ScreenProvider { configuration }
        val quickActions = DashboardQuickActionsUseCaseImpl(
            screenProvider, flags,
            setOf(TariffQuickActionFactory(screenProvider, flags, unused<PropertyRepository>(), unused<PrepayRepository>())),
        )
        // first() takes only the first emission, and the 30-second timeout turns a flow that never
        // emits into a failure instead of a hang.
        assertEquals(
            emptyList<Any>(),
            runBlocking { withTimeout(30_000) { quickActions.loadDevices(Account("A-12AB34CD"), null, null, false).first() } },
        )
    }

    /**
     * Proxy.newProxyInstance needs T to be an interface. Every call on the proxy reaches the
     * handler and throws AssertionError naming the type and method, and that includes toString and
     * equals.
     */
    companion object {
        /** A repository the tariff action only reads for markets with prepay meters: not reached here. */
        inline fun <reified T> unused(): T = Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            throw AssertionError("${T::class.simpleName}.${method.name} is only read for prepay markets")
        } as T
    }
}
