package heatpumpjobs

import app.device.settings.OperationMode
import app.device.settings.ZoneType
import heatpump.controls2.HeatpumpZenvoVelViewModel
import heatpump.controls2.HeatpumpZenvoVelViewModel.ViewEvent
import heatpump.domain.Boosting
import heatpump.domain.ModeSelection
import heatpump.model.BoostDuration
import heatpump.model.HeatpumpBoostPickerData
import heatpump2.ControlMethodProviderImpl
import kotlin.time.Clock
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Instant
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.graphql.HeatPumpArea
import testsupport.FailOnErrorLogger
import testsupport.ScreenViewModelRunner
import testsupport.featureFlags

/** J92: boosting a heating zone from the dashboard sends the boost to the heat pump; stopping it returns the zone to what ran before. */
@RunWith(RobolectricTestRunner::class)
class HeatpumpZoneBoostViewModelTest {
    private val backend = HeatPumpBackend().apply { heatPumps.heatPumps["hp-euid-1"] = heatPumpOnTheBackend() }

    @After
    fun stop() = backend.close()

    private fun zoneOnTheBackend() = backend.heatPumps.heatPumps.getValue("hp-euid-1").zones.first { it.code == "ZONE_1" }

    @Test
    fun boostIsSentToTheHeatPumpAndStoppingItRestoresTheSchedule() {
        val accountApi = backend.accountApi()
        // The zone as the dashboard hands it to its zone card: from the configuration the dashboard loaded.
        val livingRoom = runBlocking {
            accountApi.refreshAccountDetails(ownHeatPump.accountNumber, ownHeatPump.id)
            withTimeout(10_000) { accountApi.fetchAccountDetails(ownHeatPump.accountNumber, ownHeatPump.id).first() }
        }.heatingZones.single()
        val factory = HeatpumpZenvoVelViewModel.HeatpumpZenvoVelViewModelFactoryImpl(
            krakenRepository = backend.krakenSelection(),
            heatpumpConfigurationRepository = accountApi,
            heatpumpControlMethodUseCase = ControlMethodProviderImpl(accountApi, featureFlags("""{"octopus_heatpump_io_smart_control_enabled": false}""")),
            logger = FailOnErrorLogger,
            clock = Clock.System,
        )
        // The card is created with the zone as the dashboard showed it before it was renamed on the backend; the zone's
        // view model takes the zone from the configuration it watches (waited for here, so that its first reading
        // cannot land after the boost).
        val screen = ScreenViewModelRunner(factory.createViewModel(livingRoom.copy(name = "Zone 1"), ownHeatPump, isWaterZoneDemandingHeat = true))
        screen.awaitState { it.displayName == "Living room" }
        assertEquals(ZoneType.ZONE_1, screen.state.code)
        assertEquals(ModeSelection.OperationModeToggle.SCHEDULED, (screen.state.operationControlsState as ModeSelection).mode)

        val boostedAt = Clock.System.now()
        screen.dispatch(ViewEvent.OnBoostConfirm(HeatpumpBoostPickerData(BoostDuration(hours = 1, minutes = 30), temperatureCelsius = 23.0)))
        val boosting = screen.awaitState { !it.showLoadingIndicator && backend.heatPumps.transactions.size == 1 }
        assertEquals(23.0, (boosting.operationControlsState as Boosting).targetTemperatureCelsius, 0.0)
        val sent = zoneOnTheBackend().currentOperation
        assertEquals("BOOST" to 23.0, sent.mode to sent.setpointInCelsius)
        val end = Instant.parse(sent.end!!)
        assertTrue("boost ends 90 minutes after it was confirmed, not at $end", end - boostedAt in 89.minutes..91.minutes)
        assertEquals(HeatPumpArea.Operation("AUTO", 20.5), zoneOnTheBackend().previousOperation)

        screen.dispatch(ViewEvent.BoostStop)
        val stopped = screen.awaitState { !it.showLoadingIndicator && backend.heatPumps.transactions.size == 2 }
        assertEquals(ModeSelection(20.5, ModeSelection.OperationModeToggle.SCHEDULED, null), stopped.operationControlsState)
        assertEquals(HeatPumpArea.Operation("AUTO", 20.5), zoneOnTheBackend().currentOperation)
        assertEquals(listOf("OctoHeatPumpGetConfiguration", "OctoHeatPumpSetZoneMode", "OctoHeatPumpSetZoneMode"), backend.operations)
        screen.close()
    }
}
