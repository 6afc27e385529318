package inhomedevicejobs

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.analytics4.CompositeAnalyticsProvider
import app.consumption.EnergyConsumptionDataPoint
import app.consumption.ImpreciseCostConsumptionDataPoint
import app.money2.Currency2
import app.energy.meter.FlowDirection
import app.energy.meter.MeterPoint
import app.energy.meter.MeterPointId
import app.telemetry.TelemetryRepositoryImpl
import app.timeperiod.UsagePeriod
import app.usageapi.ApolloUsageRepository
import com.russhwolf.settings.SharedPreferencesSettings
import markets.MarketSdkConfigurator
import app.dalvetia.Country
import kotlinx.datetime.DateTimePeriod
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.serialization.json.Json
import navigation3.ScreenProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.graphql.InHomeArea
import testsupport.FailOnErrorLogger
import testsupport.ScreenViewModelRunner
import testsupport.featureFlags
import usage.viewmodel.LiveUsageEvent
import usage.viewmodel.LiveUsageViewModel
import usage.viewmodel.LiveUsageViewState
import utility.consumption.UtilityResource
import welrano.WelraNoToggleEnabled
import welrano.WelraNoToggleRepositoryImpl
import welrano.WelraNoToggleViewModel
import kotlin.time.Clock
import kotlin.time.Instant

/** The live usage chart of the in-home device, built as app/di4 (FeatureProviders.createTelemetryFactory) builds it. */
@RunWith(RobolectricTestRunner::class)
class LiveUsageViewModelTest {
    /**
     * JUnit makes a new test instance for each test, so each test gets its own backend and
     * readings; stop closes that backend.
     */
    private val backend = InHomeBackend()

    @After
    fun stop() = backend.close()

    /**
     * supplyPointId is what the screen shows as the meter identifier. The 10 s
     * minimumReadingInterval matches the TEN_SECONDS resolution the app requests.
     */
    private val meter = MeterPoint.SmartMeterPoint(
        id = MeterPointId("m-1"), supplyPointId = "1012345678910", physicalId = "21E1234567",
        meteredResource = UtilityResource.Electricity, allowsManualMeterReadings = false, allowsMeterReadingHistory = true,
        allowsMeterUsageHistory = true, meteredDirections = setOf(FlowDirection.Import), supportsLiveReadings = true,
        minimumReadingInterval = DateTimePeriod(seconds = 10), reportingDelay = DateTimePeriod(),
    )

    /**
     * now pins the clock, which fixes the requested window. flagsJson feeds featureFlags, so an
     * empty object leaves cost_of_usage_enabled unset.
     */
    private fun liveChart(now: Instant, flagsJson: String): ScreenViewModelRunner<LiveUsageEvent, LiveUsageViewState> {
        // getValue throws NoSuchElementException if the built configurations have no Great Britain
        // entry.
        val configuration = ScreenProvider { MarketSdkConfigurator.sdkConfiguration.buildConfigurations().getValue(Country.GreatBritain) }
        val toggles = WelraNoToggleViewModel.DefaultFactory(
            WelraNoToggleRepositoryImpl(SharedPreferencesSettings(ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("welrano", 0)), Json),
            featureFlags(flagsJson), CompositeAnalyticsProvider(emptyList()),
        )
        val factory = LiveUsageViewModel.LiveUsageViewModelFactoryImpl(
            object : Clock { override fun now() = now },
            TelemetryRepositoryImpl(backend.krakens, ApolloUsageRepository(backend.client)),
            configuration, FailOnErrorLogger, toggles,
        )
        // This device id must be the key under which a test stores its readings; the request
        // asserted in the first test begins with it.
        return ScreenViewModelRunner(factory.create(meter, "00-1A-2B-3C-4D-5E-6F-71", UsagePeriod.LastFiveMinutes, TimeZone.UTC))
    }

    /** J32: the last five minutes of the in-home device's readings: one bar per 10 s, their total, and the demand now. */
    @Test
    fun lastFiveMinutesShowReadingsTotalAndCurrentDemand() {
        // With now at 12:00:00, the five-minute window starts at 11:55:00, so the 11:54:50 reading
        // lies outside it. The third figure is power in watts: 5 Wh in 10 s is 5 × 360 = 1800 W,
        // and 6 Wh gives 2160 W.
        val now = Instant.parse("2026-12-17T12:00:00Z")
        // Four readings inside the window and one from before it; the device sends 5 Wh per 10 s, then 6 Wh.
        backend.inHome.readings["00-1A-2B-3C-4D-5E-6F-71"] = listOf(
            InHomeArea.Reading("2026-12-17T11:54:50Z", 9.0, 3240.0),
            InHomeArea.Reading("2026-12-17T11:59:20Z", 5.0, 1800.0),
            InHomeArea.Reading("2026-12-17T11:59:30Z", 5.0, 1800.0),
            InHomeArea.Reading("2026-12-17T11:59:40Z", 5.0, 1800.0),
            InHomeArea.Reading("2026-12-17T11:59:50Z", 6.0, 2160.0),
        )
        val screen = liveChart(now, "{}")

        val loaded = screen.awaitState { it is LiveUsageViewState.ElectricityLoadedState } as LiveUsageViewState.ElectricityLoadedState
        // single() also checks that the screen made exactly one telemetry request.
        assertEquals("00-1A-2B-3C-4D-5E-6F-71 2026-12-17T11:55:00Z 2026-12-17T12:00:00Z TEN_SECONDS", backend.inHome.telemetryRequests.single())
        assertEquals("1012345678910", loaded.meterIdentifierText)
        // Each 10 s bucket is shown ending 10 s after its reading; the demand now is the newest bucket's average power.
        assertEquals(
            listOf(
                LocalDateTime(2026, 12, 17, 11, 59, 30) to 5.0, LocalDateTime(2026, 12, 17, 11, 59, 40) to 5.0,
                LocalDateTime(2026, 12, 17, 11, 59, 50) to 5.0, LocalDateTime(2026, 12, 17, 12, 0, 0) to 6.0,
            ),
            loaded.consumptionDataPoints.map { p -> (p as EnergyConsumptionDataPoint).endAt to p.consumption },
        )
        // 2160 is the newest reading alone; an average over the four readings would be (3 × 1800 +
        // 2160) / 4 = 1890.
        assertEquals(2160, loaded.currentDemand)
        val total = loaded.totalConsumption as EnergyConsumptionDataPoint
        // 5 + 5 + 5 + 6 = 21; counting the excluded 9 Wh reading would give 30.
        assertEquals(21.0, total.consumption, 1e-9)
        // The total ends at the clock's now, which is the window's end.
        assertEquals(LocalDateTime(2026, 12, 17, 12, 0, 0), total.endAt)
        screen.close()
    }

    /** With cost of usage on, toggling the chart shows what each 10 s cost (pence, tax included) and the total. */
    @Test
    fun toggledChartShowsTheCostOfEachReading() {
        backend.inHome.readings["00-1A-2B-3C-4D-5E-6F-71"] = listOf(
            InHomeArea.Reading("2026-12-17T11:59:30Z", 5.0, 1800.0, costDeltaWithTax = 0.13),
            InHomeArea.Reading("2026-12-17T11:59:40Z", 5.0, 1800.0, costDeltaWithTax = 0.13),
            InHomeArea.Reading("2026-12-17T11:59:50Z", 6.0, 2160.0, costDeltaWithTax = 0.16),
        )
        // Same clock as the first test; the flag JSON turns cost_of_usage_enabled on.
        val screen = liveChart(Instant.parse("2026-12-17T12:00:00Z"), """{"cost_of_usage_enabled": true}""")
        // Waiting for the enabled toggle before dispatching means the switch to cost is sent only
        // once the toggle is available.
        val energy = screen.awaitState { (it as? LiveUsageViewState.ElectricityLoadedState)?.welraNoToggleState is WelraNoToggleEnabled }
            as LiveUsageViewState.ElectricityLoadedState
        // Until the chart is toggled, it still shows energy points.
        assertTrue(energy.consumptionDataPoints.all { it is EnergyConsumptionDataPoint })

        screen.dispatch(LiveUsageEvent.Reading(meter.id))
        val cost = screen.awaitState { (it as? LiveUsageViewState.ElectricityLoadedState)?.totalConsumption is ImpreciseCostConsumptionDataPoint }
            as LiveUsageViewState.ElectricityLoadedState
        val costs = cost.consumptionDataPoints.map { (it as ImpreciseCostConsumptionDataPoint).cost }
        // Each bar's cost is its reading's costDeltaWithTax, in reading order.
        assertEquals(listOf(0.13, 0.13, 0.16), costs.map { it.value.amount })
        assertTrue(costs.all { it.value.currency == Currency2.PoundSterling && it.includesTax })
        // 0.13 + 0.13 + 0.16 = 0.42; the tolerance covers Double rounding in that sum.
        assertEquals(0.42, (cost.totalConsumption as ImpreciseCostConsumptionDataPoint).cost.value.amount, 1e-9)
        screen.close()
    }
}
