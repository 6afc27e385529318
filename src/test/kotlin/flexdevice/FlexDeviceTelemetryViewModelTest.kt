package flexdevice

import app.fentania.networkservice.ApolloLegacyBatteryTelemetryService
import app.fentania.networkservice.ApolloThermostatTelemetryService
import app.fentania.networkservice.HeatPumpTelemetryService
import app.fentania.networkservice.InverterTelemetryService
import app.fentania.repository.FentaNiaDeviceTelemetryRepositoryImpl
import app.flex.device.FlexDeviceControlsViewModel.FlexDeviceControlsAction
import app.flex.device.FlexDeviceTelemetryViewModel
import app.flex.device.FlexDeviceTelemetryViewModel.ViewState
import app.property3.Property
import app.tormevik.model.FentaNiaDevice
import energy.usage.UsageCard
import kotlinx.datetime.TimeZone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.graphql.FlexArea
import stubs.graphql.FlexDeviceArea
import testsupport.FailOnErrorLogger
import testsupport.ScreenViewModelRunner
import welbenia.WelbeNia

/** The telemetry card of the device controls screen, as ServiceModule's FlexDeviceTelemetryViewModel.FactoryImpl builds it. */
@RunWith(RobolectricTestRunner::class)
class FlexDeviceTelemetryViewModelTest {
    private val backend = FlexDeviceBackend().apply {
        flex.devices["inv-1"] = FlexArea.Device(
            id = "inv-1", accountNumber = account.number, typename = "FentaNiaInverter", name = "Solar inverter",
            deviceType = "INVERTERS", propertyId = propertyId,
        )
        // Sunny afternoon: the panels make 3.2 kW, the battery (62 %) takes 1.5 kW, the home uses 1.3 kW and 0.4 kW
        // comes in from the grid.
        flexDevice.telemetry["inv-1"] = FlexDeviceArea.InverterTelemetry(
            online = true, inverterPower = 3.2, batteryPower = -1.5, batteryStateOfCharge = 62.0,
            solarPower = 3.2, gridPower = -0.4, siteConsumption = 1.3, siteExport = 0.0,
        )
    }

    @After
    fun stop() = backend.close()

    /** The telemetry screen of the inverter inv-1. */
    private fun screen(): ScreenViewModelRunner<Any, ViewState> =
        telemetryScreen(backend, WelbeNia(id = "inv-1", isLive = true, name = "Solar inverter", propertyId = backend.propertyId, hasManualDisconnect = false))

    /** The controls screen sends Refresh to its sections when it opens (and again on pull to refresh). */
    private fun ScreenViewModelRunner<Any, ViewState>.openLoaded(): List<UsageCard> {
        val deadline = System.currentTimeMillis() + 10_000
        while (state !is ViewState.LoadedViewState && System.currentTimeMillis() < deadline) {
            dispatch(FlexDeviceControlsAction.Refresh)
            repeat(20) { if (state !is ViewState.LoadedViewState) { Thread.sleep(5); pump() } }
        }
        return (awaitState { it is ViewState.LoadedViewState } as ViewState.LoadedViewState).telemetry
    }

    /** An inverter that reports itself offline shows no readings, though the backend still sends its last ones. */
    @Test
    fun offlineInverterShowsNoReadings() {
        backend.flexDevice.telemetry["inv-1"] = backend.flexDevice.telemetry["inv-1"]!!.copy(online = false)
        val screen = screen()
        assertEquals(emptyList<UsageCard>(), screen.openLoaded())
        screen.close()
    }
}

/** FlexDeviceTelemetryViewModel.FactoryImpl over ServiceModule's telemetry repository, for [device] at the backend's property. */
internal fun telemetryScreen(backend: FlexDeviceBackend, device: FentaNiaDevice): ScreenViewModelRunner<Any, ViewState> {
    val client = backend.client
    val factory = FlexDeviceTelemetryViewModel.FactoryImpl(
        FentaNiaDeviceTelemetryRepositoryImpl(
            HeatPumpTelemetryService(client), InverterTelemetryService(client), ApolloLegacyBatteryTelemetryService(client),
            ApolloThermostatTelemetryService(client), FailOnErrorLogger,
        ),
        FailOnErrorLogger,
    )
    val property = Property(backend.propertyId, "1 Example Street, London", listOf("1 Example Street", "London"), "SW1A 1AA", null, null, TimeZone.of("Europe/London"))
    return ScreenViewModelRunner(factory.createViewModel(device, backend.account, property))
}
