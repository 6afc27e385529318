package flexjobs

import account.model.Account
import app.charge.BumpChargeFooter
import app.charge.BumpChargeState
import app.charge.ChargePreference
import app.charging.ui.ChargeDialogContract
import app.devices.flex.FlexElectricVehicle
import app.devicesettings.PreferenceScheduleMapper
import app.fentania.bumpcharge.BumpChargeRepositoryImpl
import app.fentania.networkservice.ApolloBoostService
import app.fentania.networkservice.ApolloKrakenFentaNiaDevicesStatesService
import app.fentania.networkservice.ApolloSuspendService
import app.fentania.networkservice.DevicePreferencesService
import app.fentania.repository.FentaNiaDevicePreferencesRepositoryImpl
import app.fentania.repository.FentaNiaDeviceStateRepositoryImpl
import app.fentania.repository.SmartControlRepositoryImpl
import app.flex.device.FlexDevicePreferencesViewModel
import app.flex.device.FlexDevicePreferencesViewModel.Event
import app.flex.device.FlexDevicePreferencesViewModel.PreferenceEditState
import app.flex.device.FlexDevicePreferencesViewModel.ViewState
import app.heatpump.schedule.mapper.ScheduleMapperImpl
import app.time.TimeOfDay
import fentania.StartBumpChargeAndRefreshDeviceStatusUseCaseImpl
import kotlin.time.Clock
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.graphql.FlexArea
import testsupport.FailOnErrorLogger
import testsupport.ScreenViewModelRunner
import testsupport.featureFlags

/** The EV's charging preferences section of the device controls screen, as ServiceModule builds it. */
@RunWith(RobolectricTestRunner::class)
class FlexDevicePreferencesViewModelTest {
    private val account = Account("A-12AB34CD")
    private val everyDay = listOf("MONDAY", "TUESDAY", "WEDNESDAY", "THURSDAY", "FRIDAY", "SATURDAY", "SUNDAY")
    private val backend = FlexBackend().apply {
        flex.devices["ev-1"] = FlexArea.Device(
            id = "ev-1", accountNumber = account.number, name = "Model 3", state = "SMART_CONTROL_CAPABLE",
            preferences = FlexArea.Preferences(
                "ABSOLUTE_STATE_OF_CHARGE", "PERCENTAGE", "CHARGE", everyDay.map { FlexArea.Schedule(it, "07:00", null, 80.0) },
            ),
        )
    }
    private val client get() = backend.client
    private val deviceStates by lazy { FentaNiaDeviceStateRepositoryImpl(ApolloKrakenFentaNiaDevicesStatesService(client, FailOnErrorLogger)) }

    @After
    fun stop() = backend.close()

    /** ServiceModule's providers for FlexDevicePreferencesViewModel.ViewModelFactoryImpl, over the app's client. */
    private fun screen(): ScreenViewModelRunner<Event, ViewState> {
        val factory = FlexDevicePreferencesViewModel.ViewModelFactoryImpl(
            deviceStateRepository = deviceStates,
            preferencesRepository = FentaNiaDevicePreferencesRepositoryImpl(DevicePreferencesService(client)),
            preferenceModelFactory = PreferenceScheduleMapper(ScheduleMapperImpl(Clock.System)),
            startBumpChargeAndRefreshStatusUseCase = StartBumpChargeAndRefreshDeviceStatusUseCaseImpl(
                BumpChargeRepositoryImpl(ApolloBoostService(client)), deviceStates, FailOnErrorLogger,
            ),
            smartControlRepository = SmartControlRepositoryImpl(ApolloSuspendService(client)),
            featureFlagManager = featureFlags("{}"),
            logger = FailOnErrorLogger,
        )
        // The controls screen's status section fetches the devices' states when it opens; the preferences read them
        // from the shared cache.
        runBlocking { deviceStates.refreshDeviceSettings(account.number) }
        return ScreenViewModelRunner(factory.create(account, FlexElectricVehicle(id = "ev-1", isLive = true, name = "Model 3")))
    }

    /**
     * The controls screen sends Refresh to its sections when it opens; the section only listens once it has the
     * device's state, so the refresh is sent again (as a pull to refresh would) until the preferences are shown.
     */
    private fun ScreenViewModelRunner<Event, ViewState>.openLoaded(): ViewState.Loaded {
        val deadline = System.currentTimeMillis() + 10_000
        while (state !is ViewState.Loaded && System.currentTimeMillis() < deadline) {
            dispatch(Event.OnRefresh)
            repeat(20) { if (state !is ViewState.Loaded) { Thread.sleep(5); pump() } }
        }
        return awaitState { it is ViewState.Loaded } as ViewState.Loaded
    }

    /** J76: the user sets the EV's charge target and ready-by time; the backend keeps them for every day. */
    @Test
    fun savedChargeTargetAndReadyByTimeAreStoredOnTheBackend() {
        val screen = screen()
        val loaded = screen.openLoaded()
        val (target, readyBy) = loaded.preferenceControls
        assertEquals(80, (target as ChargePreference.PercentagePreference.Absolute).currentPercentage)
        assertEquals(TimeOfDay(hour = 7, minute = 0), (readyBy as ChargePreference.BoundedTimePreference).currentTime)

        screen.dispatch(Event.OnPreferenceClicked(target))
        screen.awaitState { (it as ViewState.Loaded).preferenceEditState == PreferenceEditState.Active(target) }
        val edited = listOf(target.copy(currentPercentage = 90), readyBy.copy(currentTime = TimeOfDay(hour = 8, minute = 30)))
        screen.dispatch(Event.OnSavePreference(edited))
        val saved = screen.awaitState { (it as ViewState.Loaded).preferenceEditState is PreferenceEditState.Saved } as ViewState.Loaded

        assertEquals(edited, saved.preferenceControls)
        assertEquals(
            everyDay.map { FlexArea.Schedule(it, "08:30", null, 90.0) },
            backend.flex.devices["ev-1"]!!.preferences!!.schedules,
        )
        // Sent once (a refresh sent while the screen opened may still be answered after it).
        assertEquals(1, backend.operations.count { it == "SetFentaNiaDevicePreferences" })
        screen.close()
    }

    /** J77: the user taps "charge now", confirms, and the EV is boosted; the device's state is read back. */
    @Test
    fun confirmingChargeNowBoostsTheVehicle() {
        val screen = screen()
        val footer = screen.openLoaded().footer as BumpChargeFooter
        assertEquals(BumpChargeState.ChargeButton.ButtonState.Enabled, footer.button.state)

        screen.dispatch(Event.OnTapFooterButton(footer))
        val asked = screen.awaitState { (it as ViewState.Loaded).overlay != null } as ViewState.Loaded
        assertEquals(ChargeDialogContract.ChargeActionType.BumpCharge, (asked.overlay as ChargeDialogContract.ConfirmationDialog).actionType)

        screen.dispatch(Event.OnOverlayConfirm(ChargeDialogContract.ChargeActionType.BumpCharge))
        // The footer leaves Loading when the boost is sent and the state read back: Success, or Disabled once the
        // screen sees the vehicle boosting.
        screen.awaitState {
            backend.flex.boostRequests.isNotEmpty() &&
                (it as ViewState.Loaded).footer!!.button.state in setOf(BumpChargeState.ChargeButton.ButtonState.Success, BumpChargeState.ChargeButton.ButtonState.Disabled)
        }
        assertEquals(listOf("ev-1 BOOST"), backend.flex.boostRequests)
        assertEquals("BOOSTING", backend.flex.devices["ev-1"]!!.state)
        // The boost is followed by a fresh read of the device's state.
        assertEquals(listOf("FlexUpdateBoostCharge", "GetFentaNiaDeviceState"), backend.operations.takeLast(2))
        screen.close()
    }
}
