package heatpumpjobs

import app.fentania.FentaNiaMode
import app.tormevik.model.FentaNiaDeviceId
import heatpump.controls.FlexHeatPumpControlsViewModel.ViewEvent
import heatpump.controls.FlexHeatPumpControlsViewModel.ViewState
import heatpump.model.HeatPumpMode
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.graphql.FlexArea
import testsupport.ScreenViewModelRunner

/** J85: the smart-flex heat pump's controls show what it reports, and switching it to cooling is saved in its preferences. */
@RunWith(RobolectricTestRunner::class)
class FlexHeatPumpControlsViewModelTest {
    private val heatPump = FlexHeatPumpControls()
    private val backend = heatPump.backend

    @After
    fun stop() = heatPump.close()

    @Test
    fun telemetryIsShownAndTappingCoolingSavesTheCoolModeOnTheHeatPump() {
        val factory = heatPump.controlsFactory()
        val screen = ScreenViewModelRunner(factory.create(FentaNiaDeviceId("hp-flex-1")))

        val loaded = screen.awaitState { it is ViewState.Loaded && it.preferenceMode != null } as ViewState.Loaded
        assertEquals(HeatPumpMode.Heating, loaded.selectedMode)
        assertEquals(FentaNiaMode.HEAT, loaded.preferenceMode)
        assertEquals(listOf(19.5), loaded.telemetry.currentTemperatures.map { it.value })
        assertEquals(21.0, loaded.telemetry.targetTemperature.value!!, 0.0)
        assertTrue(loaded.isHeatPumpThermostatDisplayEnabled)
        assertFalse(loaded.isHeatPumpSwitchingMode)

        screen.dispatch(ViewEvent.OnZoneTapped(HeatPumpMode.Cooling))
        val heatPumpOnBackend = { heatPump.flexHeatPumps.flex.devices.getValue("hp-flex-1") }
        screen.awaitState { heatPumpOnBackend().preferences!!.mode == "COOL" }
        assertEquals(heatPump.everyDay.map { FlexArea.Schedule(it, "07:00", 18.0, 21.0) }, heatPumpOnBackend().preferences!!.schedules)
        assertEquals("SetFentaNiaDevicePreferences", backend.operations.last { it?.startsWith("Set") == true })

        // The mutation's answer is not cached under the preferences query (device types have no cache key), so the
        // screen shows the new mode once its preferences are fetched again: on a pull to refresh.
        screen.dispatch(ViewEvent.OnRefresh())
        // The heat pump still reports heating, so the screen shows it switching until it reports cooling.
        val switching = screen.awaitState { it is ViewState.Loaded && it.selectedMode == HeatPumpMode.Cooling && it.isHeatPumpSwitchingMode } as ViewState.Loaded
        assertEquals(FentaNiaMode.COOL, switching.preferenceMode)
        assertFalse(switching.isHeatPumpModeSwitchEnabled)
        screen.close()
    }
}
