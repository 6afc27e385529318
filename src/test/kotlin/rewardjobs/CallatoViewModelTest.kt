package rewardjobs

import accountjobs.signedInBackend
import accountjobs.signedInClient
import app.callato.CallatoViewModel
import app.callato.CallatoViewState
import app.callato.OnboardingEvent
import app.callato.OnboardingNavState
import app.callato.service.ApolloCallatoService
import app.energy.meter.SmartMeterPoint
import app.timeperiod.UsagePeriod
import callato.GatedCallatoRepository
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.TimeZone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.graphql.RewardsArea
import testsupport.FailOnErrorLogger
import testsupport.ScreenViewModelRunner
import usage.viewmodel.LiveUsageViewModel

/**
 * J64: a carer whose cared-for account has no registered meter device yet is shown that home (its address) and is
 * taken to set the device up for it.
 */
@RunWith(RobolectricTestRunner::class)
class CallatoViewModelTest {
    private val area = RewardsArea().apply {
        caredForAccounts["user-1"] = listOf("A-CARED001")
        caredForHomes["A-CARED001"] = RewardsArea.CaredForHome("P-77", "12 HIGH STREET", meterDeviceId = null)
    }
    private val backend = signedInBackend(area)

    @After
    fun stop() = backend.close()

    @Test
    fun aCaredForHomeWithoutAMeterDeviceLeadsToSettingItUp() {
        val repository = GatedCallatoRepository(ApolloCallatoService(signedInClient(backend, "token-of-user-1")), selectedMarket())
        // The home screen refreshes the cared-for accounts (app/accountpicker/OctopusRefreshHomeDataUseCase) before
        // this screen watches them.
        runBlocking { repository.refresh() }
        val viewModel = CallatoViewModel(
            repository, FailOnErrorLogger,
            // The live usage chart is shown only for a home with a registered meter device, not here.
            object : LiveUsageViewModel.LiveUsageViewModelFactory {
                override fun create(meter: SmartMeterPoint, deviceId: String, liveDataWindow: UsagePeriod, timeZone: TimeZone) =
                    error("no live chart without a meter device")
            },
        )
        val screen = ScreenViewModelRunner(viewModel)
        assertEquals(
            CallatoViewState.ErrorOhmNotRegistered("P-77", "12 High Street", null),
            screen.awaitState { it is CallatoViewState.ErrorOhmNotRegistered },
        )
        screen.dispatch(OnboardingEvent.StartOnboardingClicked("P-77"))
        assertEquals(OnboardingNavState.OhmOnboarding("P-77"), screen.awaitState { it.navState != null }.navState)
        screen.close()
    }
}
