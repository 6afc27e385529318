package meterscreenjobs

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.activity.compose.setContent
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import app.analytics4.CompositeAnalyticsProvider
import app.dalvetia.Country
import app.energy.meter.MeterPointId
import app.market.Market
import app.meter.ApolloMeterService
import app.meterreading.service.ApolloOEGBEnergyMeterReadingService
import app.meterreading.viewmodel.SubmitMeterReadingViewModel
import app.meterreading2.LoadState
import app.meterreading2.MeterEvent
import app.meterreading2.SubmitMeterReadingViewModelArguments
import app.meterreading2.SubmitMeterReadingViewState
import app.meterreading3.NoOpWaterMeterReadingsRepository
import app.meterreading3.PrireLinMeterReadingsRepository
import app.property4.PropertyRepositoryImpl
import app.settings3.ChannelFeed
import app.theme.BrandTheme
import kotlin.time.Clock
import kotlinx.coroutines.runBlocking
import Lg.OctopusMeterRepository
import markets.MarketSdkConfigurator
import meterjobs.marketSelection
import meterjobs.notOnThisPath
import meterreading.ui.MeterReadingEntryScreen
import meterreading.ui.R
import meterreading2.GetMeterReadingScreenDetailsUseCaseImpl
import meterreading2.ItMeterReadingValidatorImpl
import meterreading2.MeterReadingSubmissionMapperImpl
import meterreading2.ReadingPlausibilityCheckerImpl
import meterreading2.UkMeterReadingValidatorImpl
import meterreading2.ValidateMeterReadingRegisterUseCaseImpl
import meterreadingjobs.MeterReadingBackend
import meterreadingjobs.gbReadingScreen
import navigation3.ScreenProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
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
 * J25 (entry screen): what the customer types in the reading field goes to the view model as the
 * reading of that field's register, and a reading below the register's expected range shows the
 * too-low error under the field.
 */
@RunWith(RobolectricTestRunner::class)
class MeterReadingEntryScreenTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val backend = MeterReadingBackend("A-GB000013").apply {
        accounts.properties[accountNumber] = listOf(AccountArea.Property("P-13", "2 Low Road, York", listOf("2 Low Road", "York"), "YO1 1AA"))
        meterReadings.properties["P-13"] = MeterReadingArea.Property(
            gas = listOf(Meter("G-13", "G4A0000013", "9000000013", mechanism = "CR", registers = listOf(MeterRegister("REG-13", "1", "Gas", listOf(listOf(1200, 1400)))))),
        )
        meterReadings.readings["G-13"] = listOf(Reading("R-130", "2026-09-01T08:00:00Z", listOf(Register("Gas", "1180", 5, "1"))))
    }

    @After
    fun stop() = backend.close()

    /** The reading screen's view model for the gas meter G-13 of P-13, as the app joins it. */
    private fun openReadingScreen() = gbReadingScreen(backend, "P-13", "G-13")

    @Test
    fun theTypedReadingGoesToItsRegisterAndATooLowReadingIsShownUnderTheField() {
        val screen = openReadingScreen()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        try {
            var shown by mutableStateOf(screen.awaitState { it.screenState == LoadState.Idle })
            activity.get().setContent { BrandTheme { MeterReadingEntryScreen(shown, screen::dispatch) } }
            val context = ApplicationProvider.getApplicationContext<Context>()

            compose.onNode(hasSetTextAction()).performTextInput("1100")
            shown = screen.awaitState { it.registers.single().value == "1100" }
            assertEquals("1100", shown.registers.single().value)

            compose.onNodeWithText(context.getString(R.string.meter_reading_submit)).performScrollTo().performClick()
            shown = screen.awaitState { it.registers.single().errors.orEmpty().isNotEmpty() }
            compose.waitForIdle()
            compose.onNodeWithText(context.getString(R.string.meter_reading_error_too_low)).assertExists()
        } finally {
            activity.pause().stop().destroy()
            screen.close()
        }
    }
}
