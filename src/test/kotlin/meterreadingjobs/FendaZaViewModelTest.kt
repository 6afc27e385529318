package meterreadingjobs

import app.analytics4.CompositeAnalyticsProvider
import app.fendaza.FendaZaEvent
import app.fendaza.ReadingViewState
import app.market.Market
import app.meter.ApolloMeterService
import app.meterreading.service.ApolloOEGBEnergyMeterReadingService
import app.meterreading2.MeasurementKey
import app.meterreading3.KrakenMeterIdResolver
import app.meterreading3.NoOpWaterMeterReadingsRepository
import app.meterreading3.PrireLinMeterReadingsRepository
import app.units.MeasureUnit2
import kotlin.time.Clock
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.LocalDate
import Lg.OctopusMeterRepository
import meterjobs.marketSelection
import meterjobs.notOnThisPath
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.graphql.MeterReadingArea
import stubs.graphql.MeterReadingArea.Meter
import stubs.graphql.MeterReadingArea.Reading
import stubs.graphql.MeterReadingArea.Register
import testsupport.FailOnErrorLogger
import testsupport.ScreenViewModelRunner
import valrivel.FendaZaViewModel

/**
 * J28: the meter-reading history of a GB property lists its meters and shows the readings sent for the first one,
 * newest first, as the backend holds them; picking the gas meter shows the gas readings.
 */
@RunWith(RobolectricTestRunner::class)
class FendaZaViewModelTest {
    private val backend = MeterReadingBackend("A-GB000002").apply {
        meterReadings.properties["P-7"] = MeterReadingArea.Property(
            electricity = listOf(Meter("E-7", "21L0000007", "1200000000007", meterType = "H")),
            gas = listOf(Meter("G-7", "G4A0000007", "9000000007", mechanism = "CR")),
        )
        meterReadings.readings["E-7"] = listOf(
            Reading("R-2", "2026-11-30T09:00:00Z", listOf(Register("1", "04321.5", 5))),
            Reading("R-1", "2026-08-31T18:30:00Z", listOf(Register("1", "03980.0", 5))),
        )
        meterReadings.readings["G-7"] = listOf(Reading("R-3", "2026-12-01T08:00:00Z", listOf(Register("1", "01234.9", 5))))
    }

    @After
    fun stop() = backend.close()

    @Test
    fun showsTheReadingsOfTheFirstMeterThenOfThePickedOne() {
        val client = backend.client
        val krakens = marketSelection(Market.GreatBritain)
        // ServiceProvidersModule.provideMeterRepository; in GB only the GB meter service is asked.
        val meters = OctopusMeterRepository(
            ApolloMeterService(client), notOnThisPath("US"), notOnThisPath("NZ"), notOnThisPath("DE"), notOnThisPath("ES"),
            notOnThisPath("JP"), notOnThisPath("FR"), notOnThisPath("IT"), notOnThisPath("IT readings"), krakens, Clock.System,
        )
        // ServiceProvidersModule.provideMeterReadingRepository; in GB only the GB reading service is asked.
        val readings = PrireLinMeterReadingsRepository(
            notOnThisPath("DE readings"), ApolloOEGBEnergyMeterReadingService(client), notOnThisPath("IT readings"), krakens, FailOnErrorLogger,
        )
        // The property's meters are already in the cache (as after the meter-reading start screen): the meters are
        // watched cache-only (see meterjobs.MeterSelectionViewModelTest).
        runBlocking { meters.refreshMeters("P-7") }
        val screen = ScreenViewModelRunner(
            FendaZaViewModel.FendaZaViewModelFactoryImpl(
                backend.signedInAccounts(), meters, KrakenMeterIdResolver(krakens), readings, NoOpWaterMeterReadingsRepository(),
                CompositeAnalyticsProvider(emptyList()), FailOnErrorLogger,
            ).createViewModel("P-7"),
        )

        fun read(date: LocalDate, value: Double, unit: MeasureUnit2) =
            ReadingViewState(date, mapOf(MeasurementKey.Reading(unit) to ReadingViewState.ReadingValue(value, 5)))
        val electricity = screen.awaitState { it.readings.reads.isNotEmpty() }
        assertEquals(listOf("1200000000007", "9000000007"), electricity.meters.map { it.marketIdentifier })
        assertEquals("E-7", electricity.selectedMeter?.id)
        val kwh = MeasureUnit2.EnergyUnit.KilowattHour
        assertEquals(listOf(read(LocalDate(2026, 11, 30), 4321.0, kwh), read(LocalDate(2026, 8, 31), 3980.0, kwh)), electricity.readings.reads)

        screen.dispatch(FendaZaEvent.MeterSelected(electricity.meters[1]))
        val gas = screen.awaitState { it.selectedMeter?.id == "G-7" && it.readings.reads.isNotEmpty() }
        assertEquals(listOf(read(LocalDate(2026, 12, 1), 1234.0, MeasureUnit2.VolumeUnit.MeterCubed)), gas.readings.reads)
        screen.close()
    }
}
