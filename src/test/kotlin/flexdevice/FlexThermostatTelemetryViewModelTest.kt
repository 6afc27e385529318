package flexdevice

import app.flex.device.FlexDeviceControlsViewModel.FlexDeviceControlsAction
import app.flex.device.FlexDeviceTelemetryViewModel
import app.flex.device.FlexDeviceTelemetryViewModel.ViewState
import app.thermostat.FlexThermostat
import app.units.Temperature
import energy.usage.UsageCard
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.graphql.FlexArea
import stubs.graphql.FlexDeviceArea
import testsupport.ScreenViewModelRunner

/**
 * The telemetry card of the device controls screen for a smart thermostat, as ServiceModule's
 * FlexDeviceTelemetryViewModel.FactoryImpl builds it; the backend's thermostat status is a FentaNiaThermostatStatus.
 */
@RunWith(RobolectricTestRunner::class)
class FlexThermostatTelemetryViewModelTest {
    private val backend = FlexDeviceBackend().apply {
        flex.devices["th-1"] = FlexArea.Device(
            id = "th-1", accountNumber = account.number, typename = "FentaNiaThermostat", name = "Hall thermostat",
            deviceType = "THERMOSTATS", provider = "TADO", propertyId = propertyId,
        )
        // Heating, with the hall at 19.5 °C.
        flexDevice.thermostats["th-1"] = FlexDeviceArea.ThermostatTelemetry(mode = "HEATING", temperature = 19.5)
    }

    @After
    fun stop() = backend.close()

    private fun screen(): ScreenViewModelRunner<Any, ViewState> =
        telemetryScreen(backend, FlexThermostat(id = "th-1", isLive = true, name = "Hall thermostat", propertyId = backend.propertyId))

    /**
     * The controls screen sends Refresh to its sections when it opens, until the card's state meets [until] (by default,
     * it leaves loading). A finished fetch hides the card until the cache hands over its telemetry, a moment later.
     */
    private fun ScreenViewModelRunner<Any, ViewState>.open(until: (ViewState) -> Boolean = { it != ViewState.LoadingViewState }): ViewState {
        val deadline = System.currentTimeMillis() + 10_000
        while (!until(state) && System.currentTimeMillis() < deadline) {
            dispatch(FlexDeviceControlsAction.Refresh)
            repeat(20) { if (!until(state)) { Thread.sleep(5); pump() } }
        }
        return awaitState(until)
    }

    /** J81: a smart thermostat shows the room temperature it reports. */
    @Test
    fun thermostatShowsTheRoomTemperature() {
        val screen = screen()
        assertEquals(ViewState.LoadingViewState, screen.state)

        assertEquals(
            ViewState.LoadedViewState(listOf(UsageCard.TemperatureUsage(null, UsageCard.TelemetryLabel.Temperature, Temperature.Celsius(19.5)))),
            screen.open { it is ViewState.LoadedViewState },
        )
        assertEquals("GetFentaNiaThermostatTelemetry", backend.operations.distinct().single())
        screen.close()
    }

    /** A thermostat that reports no temperature has no card: the fetch succeeds with nothing to show. */
    @Test
    fun thermostatWithoutReadingHidesTheCard() {
        backend.flexDevice.thermostats["th-1"] = FlexDeviceArea.ThermostatTelemetry(mode = "OFF", temperature = null)
        val screen = screen()
        assertEquals(ViewState.HiddenViewState, screen.open())
        screen.close()
    }
}
