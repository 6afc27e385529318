package flexdevice

import app.analytics4.CompositeAnalyticsProvider
import app.fentania.networkservice.ApolloChargeHistoryService
import app.fentania.repository.FentaNiaDeviceChargeHistoryRepositoryImpl
import app.flex.device.ChargeHistoryViewModel
import app.flex.device.ChargeHistoryViewModel.TabItem
import app.flex.device.ChargeHistoryViewModel.ViewModelEvent
import app.flex.device.ChargeHistoryViewModel.ViewState
import app.tormevik.model.FentaNiaDeviceId
import fentania.FentaNiaControllableUseCaseImpl
import kotlin.time.Clock
import kotlin.time.Instant
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.graphql.FlexArea
import stubs.graphql.FlexDeviceArea
import testsupport.FailOnErrorLogger
import testsupport.ScreenViewModelRunner

/** The EV's charge history screen, as ServiceModule's ChargeHistoryViewModel.DefaultViewModelFactory builds it. */
@RunWith(RobolectricTestRunner::class)
class ChargeHistoryViewModelTest {
    private val backend = FlexDeviceBackend().apply {
        flex.devices["ev-1"] = FlexArea.Device(id = "ev-1", accountNumber = account.number, name = "Model 3", propertyId = propertyId)
        flexDevice.sessions["ev-1"] = listOf(
            // Older than the year the app asks for: not shown.
            FlexDeviceArea.Session("2025-11-02T01:00:00Z", "2025-11-02T04:00:00Z", "SMART", 20.0),
            FlexDeviceArea.Session("2026-12-15T23:30:00Z", "2026-12-16T05:30:00Z", "SMART", 32.5, cost = 4.55 to "GBP"),
            FlexDeviceArea.Session("2026-12-16T13:00:00Z", "2026-12-16T13:45:00Z", "PUBLIC", 20.0, location = "Motorway services"),
            FlexDeviceArea.Session("2026-12-16T18:00:00Z", "2026-12-16T19:00:00Z", "BOOST", 7.0),
        )
    }

    /** The day the user looks (the service asks for the sessions of the year before it). */
    private val today = object : Clock {
        override fun now() = Instant.parse("2026-12-17T12:00:00Z")
    }

    @After
    fun stop() = backend.close()

    /** Sends Retry (as the screen's retry button would) until the state meets [condition]: the first cache-only read can miss the fetch. */
    private fun ScreenViewModelRunner<ViewModelEvent, ViewState>.loaded(condition: (ViewState) -> Boolean): ViewState.Loaded {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition(state) && System.currentTimeMillis() < deadline) {
            repeat(100) { if (!condition(state)) { Thread.sleep(5); pump() } }
            if (!condition(state)) dispatch(ViewModelEvent.OnRetry)
        }
        return awaitState(condition) as ViewState.Loaded
    }

    /** The screen for ev-1, after the accounts, properties and devices are loaded (sign-in, the devices list). */
    private fun screen(): ScreenViewModelRunner<ViewModelEvent, ViewState> {
        val b = backend
        b.properties.selectProperty(b.propertyId)
        // Accounts, properties and devices are loaded before the device screens open (sign-in, the devices list).
        runBlocking {
            b.accounts.refreshAccounts()
            b.properties.refreshProperty(b.account.number)
            b.devices.refreshDevices(b.account.number)
        }
        val factory = ChargeHistoryViewModel.DefaultViewModelFactory(
            chargeHistoryRepository = FentaNiaDeviceChargeHistoryRepositoryImpl(ApolloChargeHistoryService(b.client, today, FailOnErrorLogger)),
            krakenSelectionRepository = b.krakens,
            fentaNiaControllableUseCase = FentaNiaControllableUseCaseImpl(b.accounts, b.properties, b.devices),
            analyticsProvider = CompositeAnalyticsProvider(emptyList()),
            logger = FailOnErrorLogger,
        )
        return ScreenViewModelRunner(factory.create(FentaNiaDeviceId("ev-1"), b.account.number))
    }

    /**
     * J79: the user opens the EV's charge history and sees this year's sessions by day, newest first; with a
     * session charged away from home the Home/Away tabs show, and Away lists only that one.
     */
    @Test
    fun sessionsAreGroupedByDayAndAwayTabShowsPublicCharging() {
        val screen = screen()
        val all = screen.loaded { it is ViewState.Loaded && it.showFilterTabs && it.sessionsList.groups.sumOf { g -> g.sessions.size } == 3 }
        assertEquals(TabItem.ALL, all.selectedTabItem)
        // UK in winter: local time is UTC.
        assertEquals(
            listOf(
                "2026-12-16" to listOf("2026-12-16T18:00", "2026-12-16T13:00"),
                "2026-12-15" to listOf("2026-12-15T23:30"),
            ),
            all.sessionsList.groups.map { g -> g.date.toString() to g.sessions.map { s -> s.start.toString() } },
        )
        assertEquals(32.5, all.sessionsList.groups[1].sessions.single().energyAdded!!.amount, 0.0)

        screen.dispatch(ViewModelEvent.OnSelectTabItem(TabItem.AWAY))
        val away = screen.loaded { it is ViewState.Loaded && it.selectedTabItem == TabItem.AWAY }
        assertEquals(listOf("Motorway services"), away.sessionsList.groups.flatMap { g -> g.sessions.map { s -> s.publicSession?.location } })
        screen.close()
    }

    /** The history comes 20 sessions a page: scrolling to the end loads the older ones before the first page's start. */
    @Test
    fun loadingMoreAddsTheOlderSessions() {
        // A smart charge every night from 24 November to 15 December: 22 sessions.
        backend.flexDevice.sessions["ev-1"] = (0 until 22).map { n ->
            val day = java.time.LocalDate.of(2026, 11, 24).plusDays(n.toLong())
            FlexDeviceArea.Session("${day}T23:30:00Z", "${day.plusDays(1)}T05:30:00Z", "SMART", 30.0)
        }
        val screen = screen()
        fun ViewState.count() = (this as? ViewState.Loaded)?.sessionsList?.groups?.sumOf { g -> g.sessions.size }

        val first = screen.loaded { it.count() == 20 }.sessionsList
        assertEquals(true, first.hasPreviousPage)
        assertEquals("2026-11-26", first.groups.last().date.toString())

        val deadline = System.currentTimeMillis() + 10_000
        while (screen.state.count() != 22 && System.currentTimeMillis() < deadline) {
            screen.dispatch(ViewModelEvent.OnLoadMore(first.startCursor))
            repeat(100) { if (screen.state.count() != 22) { Thread.sleep(5); screen.pump() } }
        }
        val all = (screen.awaitState { it.count() == 22 } as ViewState.Loaded).sessionsList
        assertEquals(false, all.hasPreviousPage)
        assertEquals(
            (0 until 22).map { n -> java.time.LocalDate.of(2026, 12, 15).minusDays(n.toLong()).toString() },
            all.groups.map { g -> g.date.toString() },
        )
        screen.close()
    }
}
