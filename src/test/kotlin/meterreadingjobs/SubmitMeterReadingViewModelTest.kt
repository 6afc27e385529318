package meterreadingjobs

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.analytics4.CompositeAnalyticsProvider
import markets.MarketSdkConfigurator
import app.dalvetia.Country
import app.energy.meter.MeterPointId
import app.market.Market
import app.meter.ApolloMeterService
import app.meterreading.service.ApolloOEGBEnergyMeterReadingService
import app.meterreading2.LoadState
import app.meterreading2.MeterEvent
import app.meterreading2.SubmitMeterReadingViewModelArguments
import app.meterreading2.SubmitMeterReadingViewState
import app.meterreading2.ViewState
import app.meterreading3.NoOpWaterMeterReadingsRepository
import app.meterreading3.PrireLinMeterReadingsRepository
import app.meterreading.viewmodel.SubmitMeterReadingViewModel
import app.property4.PropertyRepositoryImpl
import app.settings3.ChannelFeed
import kotlin.time.Clock
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.TimeZone
import kotlinx.datetime.todayIn
import Lg.OctopusMeterRepository
import meterjobs.marketSelection
import meterjobs.notOnThisPath
import meterreading2.GetMeterReadingScreenDetailsUseCaseImpl
import meterreading2.ItMeterReadingValidatorImpl
import meterreading2.MeterReadingSubmissionMapperImpl
import meterreading2.ReadingPlausibilityCheckerImpl
import meterreading2.UkMeterReadingValidatorImpl
import meterreading2.ValidateMeterReadingRegisterUseCaseImpl
import navigation3.ScreenProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import property.ApolloKrakenPropertyService
import settings.SelectedPropertyStoreImpl
import stubs.graphql.AccountArea
import stubs.graphql.MeterReadingArea
import stubs.graphql.MeterReadingArea.Meter
import stubs.graphql.MeterReadingArea.MeterRegister
import stubs.graphql.MeterReadingArea.Reading
import stubs.graphql.MeterReadingArea.Register
import testsupport.FailOnErrorLogger
import testsupport.ScreenViewModelRunner
import torch.CameraTorchController

/**
 * J25: a GB customer opens the reading screen for their gas meter, sees its register with the last reading, enters
 * today's reading, submits and confirms it, and the backend records it for that meter.
 */
@RunWith(RobolectricTestRunner::class)
class SubmitMeterReadingViewModelTest {
    private val backend = MeterReadingBackend("A-GB000003").apply {
        accounts.properties[accountNumber] = listOf(AccountArea.Property("P-3", "1 High Street, Leeds", listOf("1 High Street", "Leeds"), "LS1 1AA"))
        meterReadings.properties["P-3"] = MeterReadingArea.Property(
            gas = listOf(Meter("G-3", "G4A0000003", "9000000003", mechanism = "CR", registers = listOf(MeterRegister("REG-3", "1", "Gas", listOf(listOf(1200, 1400)))))),
        )
        meterReadings.readings["G-3"] = listOf(Reading("R-30", "2026-09-01T08:00:00Z", listOf(Register("Gas", "1180", 5, "1"))))
    }

    @After
    fun stop() = backend.close()

    /** The reading screen for the gas meter G-3 of P-3, as the app joins it. */
    private fun openReadingScreen() = gbReadingScreen(backend, "P-3", "G-3")

    @Test
    fun submitsTheEnteredReadingForTheMeter() {
        val screen = openReadingScreen()
        val loaded = screen.awaitState { it.screenState == LoadState.Idle }
        assertEquals("LS1 1AA", loaded.location)
        val register = loaded.registers.single()
        assertEquals(1180, register.lastReading)
        screen.dispatch(MeterEvent.RegisterUpdated(register.code, "1234"))
        screen.awaitState { it.isSubmitEnabled }
        screen.dispatch(MeterEvent.SubmitMeterReading)
        // The confirmation step.
        screen.awaitState { it.readingScreenType == ViewState.Empty }
        screen.dispatch(MeterEvent.SubmitMeterReadingConfirm)
        // A result without errors shows the last step (ViewState.Failed is its name in the code).
        val done = screen.awaitState { it.readingScreenType == ViewState.Failed }
        screen.close()

        val today = Clock.System.todayIn(TimeZone.of("Europe/London"))
        assertEquals(today.toString(), done.readAtDate?.queryDate)
        val recorded = backend.meterReadings.readings["G-3"]!!.first()
        assertEquals("${today}T00:00:00Z", recorded.readAt)
        assertEquals(listOf("1234"), recorded.registers.map { it.value })
    }

    /** A reading outside the register's expected range is marked on the register and is not sent. */
    @Test
    fun aReadingOutsideTheExpectedRangeIsMarkedAndNotSent() {
        val screen = openReadingScreen()
        val register = screen.awaitState { it.screenState == LoadState.Idle }.registers.single()
        screen.dispatch(MeterEvent.RegisterUpdated(register.code, "1100"))
        screen.awaitState { it.isSubmitEnabled }
        screen.dispatch(MeterEvent.SubmitMeterReading)
        val marked = screen.awaitState { it.registers.single().errors.orEmpty().isNotEmpty() }
        screen.close()
        assertEquals(ViewState.Loading, marked.readingScreenType)
        assertEquals(listOf("R-30"), backend.meterReadings.readings["G-3"]!!.map { it.id })
        assertFalse("CreateGasMeterReading" in backend.operations)
    }
}
