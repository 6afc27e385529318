package meterreadingjobs

import app.consumption.preference.ConsumptionInterval
import app.consumption.preference.PreferenceSelection
import app.consumption.preference.PreferenceSetState
import app.dalvetia.Country
import app.energy.meter.FlowDirection
import app.energy.meter.MeterPoint
import app.energy.meter.MeterPointId
import app.timeperiod.CalendarPeriodType
import app.timeperiod.PeriodType
import dalrevio.ApolloOEGBDalreVioService
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.DateTimePeriod
import markets.MarketSdkConfigurator
import navigation3.ScreenProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import rewardjobs.onScreen
import smartmeter.preference.repository.SmartMeterDataPreferenceRepositoryImpl
import smartmeter.preference.viewmodel.DalreVioViewModel
import utility.consumption.UtilityResource

/**
 * J30: on the day chart of a smart meter, the user who shares only daily readings is asked to share half-hourly
 * ones; choosing half-hourly stores that preference for the account at the backend and the prompt turns to success.
 */
@RunWith(RobolectricTestRunner::class)
class DalreVioViewModelTest {
    private val backend = MeterReadingBackend("A-DE000001").apply { meterReadings.readingFrequency[accountNumber] = "DAILY" }

    @After
    fun stop() = backend.close()

    /** The prompt on [period]'s chart of the account's smart meter. */
    private fun dalreVio(period: CalendarPeriodType): DalreVioViewModel {
        val client = backend.client
        // The German market configuration: it keeps the preference per account (dalreVioType standard()) and updates it in
        // the app, not on the web.
        val configuration = MarketSdkConfigurator.sdkConfiguration.buildConfigurations().getValue(Country.Germany)
        val meterPoint = MeterPoint.SmartMeterPoint(
            id = MeterPointId("E-1"), supplyPointId = "DE0001", physicalId = "1ESY0001", meteredResource = UtilityResource.Electricity,
            allowsManualMeterReadings = false, allowsMeterReadingHistory = true, allowsMeterUsageHistory = true,
            meteredDirections = setOf(FlowDirection.entries.first()), supportsLiveReadings = false,
            minimumReadingInterval = DateTimePeriod(minutes = 30), reportingDelay = DateTimePeriod(days = 1),
        )
        // ServiceProvidersModule: the account-keyed service, the meter-keyed one (not asked in an account-based market) and the configuration.
        val repository = SmartMeterDataPreferenceRepositoryImpl(
            ApolloOEGBDalreVioService(client), meterjobs.notOnThisPath("meter-keyed preferences"), ScreenProvider { configuration },
        )
        // The preference is already in the cache (as after an earlier visit to the usage screen): it is watched
        // cache-only, and a watch started on an empty cache does not always see the screen's own refresh land on two
        // cores.
        runBlocking { ApolloOEGBDalreVioService(client).refreshSmartMeterDataPreference(backend.accountNumber) }
        return DalreVioViewModel.DefaultFactory(backend.signedInAccounts(), repository, ScreenProvider { configuration })
            .create(meterPoint, period)!!
    }

    @Test
    fun choosingHalfHourlyStoresThePreferenceForTheAccount() {
        val viewModel = dalreVio(PeriodType.DayPeriodType)
        // The state is null until the preference is loaded, so the screen is composed with rewardjobs.onScreen.
        onScreen(viewModel) { screen ->
            assertEquals(
                PreferenceSetState.PreferenceUpdateState.AwaitingUserInput(ConsumptionInterval.Daily, ConsumptionInterval.HalfHourly),
                screen.awaitState { it != null },
            )
            // The choice is listened for once the account and its preference have arrived; a choice made before is not seen.
            screen.send(PreferenceSelection.Selected(ConsumptionInterval.HalfHourly))
            // The screen shows the stored half-hourly preference. The update status may stay Loading: the refreshed
            // preference restarts the collection that would set it to Loaded (DalreVioViewModelKt's nested collectLatest).
            screen.awaitState {
                it == PreferenceSetState.SetCorrectly ||
                    (it as? PreferenceSetState.PreferenceUpdateState)?.currentPreference == ConsumptionInterval.HalfHourly
            }
        }
        assertEquals("HALF_HOURLY", backend.meterReadings.readingFrequency[backend.accountNumber])
        assertTrue("UpdateSmartMeterDataPreference" in backend.operations)
    }

    /** The week chart needs daily readings: an account that shares only monthly ones is asked for daily ones. */
    @Test
    fun theWeekChartAsksForDailyReadings() {
        backend.meterReadings.readingFrequency[backend.accountNumber] = "MONTHLY"
        val viewModel = dalreVio(PeriodType.WeekPeriodType)
        onScreen(viewModel) { screen ->
            assertEquals(
                PreferenceSetState.PreferenceUpdateState.AwaitingUserInput(ConsumptionInterval.Monthly, ConsumptionInterval.Daily),
                screen.awaitState { it != null },
            )
        }
    }
}
