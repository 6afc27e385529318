/*
 * Renames heat-pump zones through RenameZoneViewModel, whose gateway sends the names to the
 * devices backend over the app's authenticated Apollo client. Each test seeds three zone names for
 * hp-euid-1 but gives the screen only the two heating zones. The state is read through
 * isSaveEnabled, isSaving and zoneStates. Because the save finishes asynchronously, the tests wait
 * on those fields together with the backend's recorded transactions.
 */
package devices

import app.device.settings.OperationMode
import app.device.settings.ZoneType
import app.heatpump.apollo.GalroLorService
import heatpump.HeatpumpController
import heatpump.model.HeatpumpZenvoVel
import heatpump.model.HeatpumpZone
import heatpump.model.Schedule
import heatpump.zone.RenameZoneViewModel
import heatpump3.GalroLorGatewayImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.FailOnErrorLogger
import testsupport.ScreenViewModelRunner
import timezone.rename.SaveZones
import timezone.rename.ZoneRenamed
import timezone.rename.ZoneState

/** J95: renaming a heat pump's heating zones is saved on the backend, and the screen takes the names as saved. */
@RunWith(RobolectricTestRunner::class)
class RenameZoneViewModelTest {
    /**
     * WATER exists on the backend but is never passed to the screen. The first test shows that a
     * save of the two zones leaves its name as it was.
     */
    private val backend = DevicesBackend().apply {
        devices.heatpumpZoneNames["hp-euid-1"] = mutableMapOf("ZONE_1" to "Zone 1", "ZONE_2" to "Zone 2", "WATER" to "Hot water")
    }

    @After
    fun stop() = backend.close()

    /**
     * Only code and name vary between zones. The mode, temperature, range and empty schedule are
     * fixed values the assertions never look at.
     */
    private fun zone(code: ZoneType, name: String) = HeatpumpZenvoVel(
        code = code, name = name, primarySensorCode = null,
        currentOperation = HeatpumpZone.Operation(OperationMode.AUTO, 20.0), previousOperation = null,
        isDemandingHeat = false, isInEmergencyMode = false, sensors = emptyList(),
        temperatureRangeInCelsius = HeatpumpZone.TemperatureRangeInCelsius(7.0, 30.0, 0.5), schedule = Schedule(emptyList()),
    )

    @Test
    fun renamedZonesAreStoredOnTheBackend() {
        val heatpump = HeatpumpController(id = "hp-euid-1", accountNumber = "A-12AB34CD", provisionedAt = null, modelName = "Cosy 6")
        val gateway = GalroLorGatewayImpl(GalroLorService(backend.client), backend.krakenSelection())
        val screen = ScreenViewModelRunner(
            RenameZoneViewModel(heatpump, listOf(zone(ZoneType.ZONE_1, "Zone 1"), zone(ZoneType.ZONE_2, "Zone 2")), gateway, FailOnErrorLogger),
        )
        // Nothing has been edited yet, so saving starts disabled.
        assertFalse(screen.state.isSaveEnabled)

        screen.dispatch(ZoneRenamed(ZoneType.ZONE_1, "Downstairs"))
        assertTrue(screen.awaitState { it.isSaveEnabled }.zoneStates.contains(ZoneState(ZoneType.ZONE_1, "Downstairs")))

        screen.dispatch(SaveZones)
        // The condition joins the screen's state with the backend's transaction record, so the
        // assertions below run only once the request has been stored and the screen has left
        // saving.
        val saved = screen.awaitState { !it.isSaveEnabled && !it.isSaving && backend.devices.heatpumpTransactions.isNotEmpty() }
        assertEquals(listOf(ZoneState(ZoneType.ZONE_1, "Downstairs"), ZoneState(ZoneType.ZONE_2, "Zone 2")), saved.zoneStates)
        assertEquals(mapOf("ZONE_1" to "Downstairs", "ZONE_2" to "Zone 2", "WATER" to "Hot water"), backend.devices.heatpumpZoneNames["hp-euid-1"])
        // A single operation is expected: both zones go in one bulk request, and nothing is read
        // from the backend first.
        assertEquals(listOf("OctoHeatPumpBulkUpdateZoneDisplayName"), backend.operations)
        screen.close()
    }

    /** A save the backend refuses keeps the edits, so saving again sends the new name. */
    @Test
    fun aRefusedSaveKeepsTheEditsForTheNextSave() {
        val heatpump = HeatpumpController(id = "hp-euid-1", accountNumber = "A-12AB34CD", provisionedAt = null, modelName = "Cosy 6")
        val gateway = GalroLorGatewayImpl(GalroLorService(backend.client), backend.krakenSelection())
        // A recording logger replaces FailOnErrorLogger because the refused save is expected to
        // log an error.
        val logger = flexdevice.RecordingLogger()
        val screen = ScreenViewModelRunner(
            RenameZoneViewModel(heatpump, listOf(zone(ZoneType.ZONE_1, "Zone 1"), zone(ZoneType.ZONE_2, "Zone 2")), gateway, logger),
        )
        // The backend does not know the heat pump for the first save, so it refuses it.
        val names = backend.devices.heatpumpZoneNames.remove("hp-euid-1")!!
        screen.dispatch(ZoneRenamed(ZoneType.ZONE_1, "Downstairs"))
        screen.awaitState { it.isSaveEnabled }
        screen.dispatch(SaveZones)
        // An error is logged and save is enabled again, which shows the edit survived the refusal.
        screen.awaitState { logger.errors.isNotEmpty() && it.isSaveEnabled }

        // Putting the names back lets the backend find the heat pump, so the second save succeeds.
        backend.devices.heatpumpZoneNames["hp-euid-1"] = names
        screen.dispatch(SaveZones)
        // isSaveEnabled is not checked here. The stored name below is the proof that the kept edit
        // was sent.
        screen.awaitState { !it.isSaving && backend.devices.heatpumpTransactions.isNotEmpty() }
        assertEquals("Downstairs", backend.devices.heatpumpZoneNames.getValue("hp-euid-1")["ZONE_1"])
        screen.close()
    }
}
