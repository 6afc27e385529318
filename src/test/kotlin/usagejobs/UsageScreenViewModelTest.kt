/*
 * Checks the usage screen's view model for a Japanese smart meter, without drawing any UI. A
 * MeterBackend supplies the account, property, ledger and meter. The consumption repository is
 * replaced by Readings, which holds fixed records and logs each request window.
 * ScreenViewModelRunner runs the view model under a resumed lifecycle. The test waits for the day
 * chart and checks its request and total, then dispatches a month selection and checks the month's
 * request and total.
 */
package usagejobs

import account.AccountRepositoryImpl
import agreement.BrisaTecRepositoryImpl
import app.analytics4.CompositeAnalyticsProvider
import app.consumption.EnergyConsumptionDataPoint
import app.dalvetia.Country
import app.energy.meter.MeterPoint
import app.energy.meter.MeterPointId
import app.kraken.account.KrakenAccountService
import app.market.Market
import app.meter.OejpMeterService
import app.property.usage.ConsumptionRepository
import app.property.usage.UsageDashboardLinkRepositoryImpl
import app.property4.PropertyRepositoryImpl
import app.timeperiod.PeriodType
import app.timeperiod.SelectionEvent
import app.timeperiod.SelectionState
import app.timeperiod2.SolvoNixViewModel
import app.units.MeasureUnit2
import kotlin.time.Clock
import kotlin.time.Instant
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant
import kotlinx.serialization.json.Json
import ledger.service.ApolloKrakenLedgerService
import ledger.service.KrakenLedgerCodeMapper
import Lg.OctopusMeterRepository
import markets.MarketSdkConfigurator
import meterjobs.MeterBackend
import meterjobs.marketSelection
import meterjobs.notOnThisPath
import meterreading2.SubmitMeterReadingExperienceUseCaseImpl
import accountpicker.usecase.AssociatedMeterUseCase
import navigation3.ScreenProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import property.ApolloKrakenPropertyService
import repository.LedgerRepositoryImpl
import settings.SelectedPropertyStoreImpl
import smartmeter.preference.repository.SmartMeterDataPreferenceRepositoryImpl
import smartmeter.preference.viewmodel.DalreVioViewModel
import stubs.graphql.AccountArea
import stubs.graphql.MeterArea
import testsupport.FailOnErrorLogger
import testsupport.ScreenViewModelRunner
import testsupport.featureFlags
import usage.EnergyConsumptionData
import usage.ResolutionPeriod
import usage.UsageRecord
import usage.viewmodel.BrisaTecButtonViewModel
import usage.viewmodel.UsageScreenViewModel
import usage.viewmodel.UsageScreenViewModel.Event
import usage.viewmodel.UsageScreenViewModel.UiState
import usage.viewmodel.ZallaRiaCardViewModel
import usage.viewmodel.ZallaRiaChartViewModel
import utility.consumption.UtilityResource
import welrano.WelraNoToggleRepositoryImpl
import welrano.WelraNoToggleViewModel

/**
 * J31: the usage screen of a Japanese smart meter: the time period selector starts on today, the meter's card charts
 * today's usage by half hour, and picking a month charts the month by day.
 */
@RunWith(RobolectricTestRunner::class)
class UsageScreenViewModelTest {
    /**
     * Inside apply, accountNumber is the backend's own account number. The property, ledger and
     * single smart meter here mirror UsageScreenTest.
     */
    private val backend = MeterBackend("A-JP000031").apply {
        accounts.properties[accountNumber] = listOf(AccountArea.Property("P-31", "1-1 Chiyoda, Tokyo", listOf("1-1 Chiyoda", "Tokyo"), "100-0001"))
        accounts.ledgers[accountNumber] = listOf(AccountArea.Ledger("L-31", "Electricity", "ELECTRICITY", balance = 0))
        meters.propertyMeters["P-31"] = MeterArea.PropertyMeters(
            electricity = listOf(MeterArea.SupplyPoint("SP-31", "0300111222333444555031", isSmartMeter = true)),
        )
    }

    /**
     * Closed after every test, including failed ones.
     */
    @After
    fun stop() = backend.close()

    /**
     * Stands in for app/property/usage/ZallaRiaRepositoryImpl (the Apollo-backed consumption repository), which is out
     * of the build: it holds the meter's readings and answers with those inside the asked window, noting each request.
     */
    private class Readings(val records: List<UsageRecord>) : ConsumptionRepository {
        // Kept in call order. The first entry is the initial day request and the last is the
        // latest request, which the assertions read.
        val requests = mutableListOf<String>()

        override suspend fun fetchConsumption(
            propertyId: String, meter: MeterPoint.SmartMeterPoint, deviceId: String?, startAt: LocalDateTime,
            endAt: LocalDateTime, consumptionGrouping: ResolutionPeriod, timezone: TimeZone,
        ): List<UsageRecord> {
            // Appended under the list's lock. The string's format, "property meter start end
            // grouping", must match the expected strings at the end of the test.
            synchronized(requests) { requests += "$propertyId ${meter.id.krakenId} $startAt $endAt $consumptionGrouping" }
            // Keeps only the records lying wholly inside the window, with both ends converted in
            // the given time zone. In Tokyo, the day window 2026-12-17T00:00 to 2026-12-18T00:00
            // is 2026-12-16T15:00Z to 2026-12-17T15:00Z. The three hourly records fit; the 24-hour
            // record starting 2026-11-30T15:00Z does not.
            return records.filter { it.startAt >= startAt.toInstant(timezone) && it.endAt <= endAt.toInstant(timezone) }
        }

        // Throws, so the test fails if the chart asks for multi-rate totals.
        override suspend fun fetchConsumptionTotals(
            propertyId: String, meter: MeterPoint.SmartMeterPoint, deviceId: String?, startAt: LocalDateTime,
            endAt: LocalDateTime, consumptionGrouping: ResolutionPeriod, timezone: TimeZone,
        ): usage.ZallaRia = throw AssertionError("multi-rate charts are off")
    }

    /**
     * A record starts at start and ends hours later. The unit, fuel and trailing flag are the same
     * for every record in this test.
     */
    private fun kwh(start: String, hours: Int, value: Double) = EnergyConsumptionData(
        MeasureUnit2.EnergyUnit.KilowattHour, value,
        Instant.parse(start), Instant.parse(start).plus(kotlin.time.Duration.parse("${hours}h")), UtilityResource.Electricity, true,
    )

    @Test
    fun chartsTheSelectedDayThenTheMonthPickedForTheSmartMeter() {
        // 03:00 UTC is 12:00 in Tokyo on 2026-12-17, the day the selector starts on.
        val now = Instant.parse("2026-12-17T03:00:00Z")
        val clock = object : Clock { override fun now() = now }
        val client = backend.client
        val krakens = marketSelection(Market.Japan)
        // A settings store from the backend under the name "usage"; toggles get a separate one
        // below.
        val settings = backend.settings("usage")
        // The Japanese market's configuration: smart meter charts on, a fixed data preference, tariff buttons shown.
        val configuration = MarketSdkConfigurator.sdkConfiguration.buildConfigurations().getValue(Country.Japan)
        val screenProvider = ScreenProvider { configuration }
        // An empty flag set keeps every flag at its default, including submitting readings, which
        // stays off.
        val flags = featureFlags("{}")
        val analytics = CompositeAnalyticsProvider(emptyList())
        // Built the same way as in UsageScreenTest, over the backend's signed-in client.
        val accounts = AccountRepositoryImpl(KrakenAccountService(client, FailOnErrorLogger), {}, settings)
        val properties = PropertyRepositoryImpl(ApolloKrakenPropertyService(client), SelectedPropertyStoreImpl(settings), krakens)
        val ledgers = LedgerRepositoryImpl(ApolloKrakenLedgerService(client, KrakenLedgerCodeMapper(krakens)), krakens, settings, Dispatchers.IO)
        // ServiceProvidersModule.provideMeterRepository; in Japan only the Japanese meter service is asked.
        val meterRepository = OctopusMeterRepository(
            notOnThisPath("GB"), notOnThisPath("US"), notOnThisPath("NZ"), notOnThisPath("DE"), notOnThisPath("ES"),
            OejpMeterService(client), notOnThisPath("FR"), notOnThisPath("IT"), notOnThisPath("IT readings"), krakens, clock,
        )
        // Only the Japanese agreement service is wired. It runs on the system date-time clock, not
        // the fixed one.
        val tariffs = BrisaTecRepositoryImpl(
            notOnThisPath("NZ"), notOnThisPath("GB"), notOnThisPath("ES"), notOnThisPath("US"), notOnThisPath("DE"), notOnThisPath("FR"),
            notOnThisPath("IT"), agreement.ApolloBrisaTecService2(client), accounts, krakens, kotlinx.datetime.Clock.System,
        )
        // Account, property, ledger and meters are loaded at sign-in and by the screens before; the repositories watch the cache.
        runBlocking {
            // Order matters: fetchUnit needs the current account, and getMeters needs the
            // refreshed meters. single() fails unless P-31 has exactly one meter.
            accounts.refreshAccounts()
            properties.refreshProperty(backend.accountNumber)
            ledgers.refreshAccount(backend.accountNumber)
            meterRepository.refreshMeters("P-31")
            tariffs.fetchUnit(accounts.observeCurrentAccount().first(), meterRepository.getMeters("P-31").single(), "P-31")
        }
        // Japan's meter configuration has a fixed data preference, so neither preference service is asked.
        val dalreVio = DalreVioViewModel.DefaultFactory(
            accounts, SmartMeterDataPreferenceRepositoryImpl(notOnThisPath("account-keyed"), notOnThisPath("meter-keyed"), screenProvider), screenProvider,
        )
        // Uses its own settings store, so toggle state does not mix with the "usage" store.
        val toggles = WelraNoToggleViewModel.DefaultFactory(WelraNoToggleRepositoryImpl(backend.settings("welrano"), Json), flags, analytics)
        // Readings in Tokyo time: three on 2026-12-17 (today; the meter reports with no delay) and a day's on 12-01.
        val readings = Readings(
            listOf(
                kwh("2026-12-16T15:00:00Z", 1, 0.5), kwh("2026-12-16T16:00:00Z", 1, 0.25), kwh("2026-12-17T02:00:00Z", 1, 1.0),
                kwh("2026-11-30T15:00:00Z", 24, 7.0),
            ),
        )
        // Shared by the card factory and the screen view model.
        val brisaTecButtons = BrisaTecButtonViewModel.BrisaTecButtonViewModelFactoryImpl(screenProvider, tariffs, FailOnErrorLogger)
        // The chart factory reads from Readings and uses the fixed clock, so today is 2026-12-17
        // in Tokyo.
        val cards = ZallaRiaCardViewModel.ZallaRiaCardViewModelFactoryImpl(
            ZallaRiaChartViewModel.ZallaRiaChartViewModelFactory(readings, flags, clock, dalreVio, toggles, screenProvider),
            null, brisaTecButtons, UsageDashboardLinkRepositoryImpl(null, screenProvider), flags, krakens,
        )
        // Building the runner already resumes the lifecycle and pumps the main looper once.
        val screen = ScreenViewModelRunner(
            UsageScreenViewModel(
                accounts, properties, null, ledgers, flags, meterRepository, null, screenProvider,
                SolvoNixViewModel.DefaultFactory(clock, analytics), brisaTecButtons, cards, FailOnErrorLogger, analytics,
                // With submitting readings off (the flag's default) no meter is looked up for the reading card.
                SubmitMeterReadingExperienceUseCaseImpl(meterRepository, ledgers, notOnThisPath<AssociatedMeterUseCase>("submit readings are off"), flags, screenProvider),
            ) { throw AssertionError("no support asked") },
        )

        // Waits for a loaded state in which some card's live chart has reached LegacyPopulated. On
        // a 30 s timeout the runner closes and fails with the last state.
        val day = screen.awaitState { state ->
            (state as? UiState.Loaded)?.cardViewStates?.any { (it.chartState as? ZallaRiaCardViewModel.ZallaRiaCardState.LiveChartState)?.state is ZallaRiaChartViewModel.State.MeterData.LegacyPopulated } == true
        } as UiState.Loaded
        // The selector starts on the day period.
        assertEquals(PeriodType.DayPeriodType, day.solvoNixViewState?.selectedPeriodType)
        // The first request covers Tokyo's local midnight to the next midnight, at half-hourly
        // resolution.
        assertEquals("P-31 SP-31 2026-12-17T00:00 2026-12-18T00:00 HalfHourly", readings.requests.first())
        // single() also asserts that there is exactly one card.
        val dayChart = (day.cardViewStates.single().chartState as ZallaRiaCardViewModel.ZallaRiaCardState.LiveChartState).state
            as ZallaRiaChartViewModel.State.MeterData.LegacyPopulated
        assertEquals(MeterPointId("SP-31"), dayChart.meterIdentifier)
        // 0.5 + 0.25 + 1.0 = 1.75; the 1e-9 tolerance allows for floating-point summing.
        assertEquals(1.75, (dayChart.total as EnergyConsumptionDataPoint).consumption, 1e-9)

        // Dispatching pumps the looper once; the wait below pumps until the month chart arrives.
        screen.dispatch(Event.TimePeriodAction(SelectionEvent.SelectionChanged(PeriodType.MonthPeriodType)))
        // In Tokyo, the month window 2026-12-01T00:00 to 2027-01-01T00:00 is 2026-11-30T15:00Z to
        // 2026-12-31T15:00Z, so all four records fit: 1.75 + 7.0 = 8.75. Every value is an exact
        // binary fraction, so the == test holds whatever the summing order.
        val month = screen.awaitState { state ->
            ((((state as? UiState.Loaded)?.cardViewStates?.singleOrNull()?.chartState as? ZallaRiaCardViewModel.ZallaRiaCardState.LiveChartState)
                ?.state as? ZallaRiaChartViewModel.State.MeterData.LegacyPopulated)?.total as? EnergyConsumptionDataPoint)?.consumption == 8.75
        } as UiState.Loaded
        // After the change, the selector state is a time-range selection with the month selected.
        assertEquals(PeriodType.MonthPeriodType, (month.solvoNixViewState as SelectionState.TimeRangeSelectionState).selectedTimePeriod)
        // The latest request spans the whole of December at daily resolution.
        assertEquals("P-31 SP-31 2026-12-01T00:00 2027-01-01T00:00 Daily", readings.requests.last())
        // Reached only on success. A failed wait has already closed the runner inside awaitState.
        screen.close()
    }
}
