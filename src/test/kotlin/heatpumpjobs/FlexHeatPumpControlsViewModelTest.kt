package heatpumpjobs

import account.AccountRepositoryImpl
import account.model.Account
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.fentania.FentaNiaMode
import app.fentania.networkservice.ApolloKrakenFentaNiaDevicesService
import app.fentania.networkservice.ApolloKrakenFentaNiaDevicesStatesService
import app.fentania.networkservice.ApolloLegacyBatteryTelemetryService
import app.fentania.networkservice.ApolloSuspendService
import app.fentania.networkservice.ApolloThermostatTelemetryService
import app.fentania.networkservice.DevicePreferencesService
import app.fentania.networkservice.HeatPumpTelemetryService
import app.fentania.networkservice.InverterTelemetryService
import app.fentania.repository.DevicesRepositoryImpl
import app.fentania.repository.FentaNiaDevicePreferencesRepositoryImpl
import app.fentania.repository.FentaNiaDeviceStateRepositoryImpl
import app.fentania.repository.FentaNiaDeviceTelemetryRepositoryImpl
import app.fentania.repository.SmartControlRepositoryImpl
import app.kraken.account.KrakenAccountService
import app.property4.PropertyRepositoryImpl
import app.tormevik.model.FentaNiaDeviceId
import com.russhwolf.settings.SharedPreferencesSettings
import fentania.FentaNiaControllableUseCaseImpl
import heatpump.controls.FlexHeatPumpControlsViewModel
import heatpump.controls.FlexHeatPumpControlsViewModel.ViewEvent
import heatpump.controls.FlexHeatPumpControlsViewModel.ViewState
import heatpump.model.HeatPumpMode
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import property.ApolloKrakenPropertyService
import settings.SelectedPropertyStoreImpl
import stubs.graphql.AccountArea
import stubs.graphql.BackendStore
import stubs.graphql.FlexArea
import stubs.graphql.FlexHeatPumpArea
import testsupport.FailOnErrorLogger
import testsupport.ScreenViewModelRunner

/** J85: the smart-flex heat pump's controls show what it reports, and switching it to cooling is saved in its preferences. */
@RunWith(RobolectricTestRunner::class)
class FlexHeatPumpControlsViewModelTest {
    private val account = Account("A-12AB34CD")
    private val everyDay = listOf("MONDAY", "TUESDAY", "WEDNESDAY", "THURSDAY", "FRIDAY", "SATURDAY", "SUNDAY")
    private val flexHeatPumps = FlexHeatPumpArea(FlexArea().apply {
        devices["hp-flex-1"] = FlexArea.Device(
            id = "hp-flex-1", accountNumber = account.number, typename = "FentaNiaHeatPump", name = "Living room heat pump",
            deviceType = "HEAT_PUMPS", provider = "ENODE", propertyId = "P-1", state = "SMART_CONTROL_IN_PROGRESS",
            preferences = FlexArea.Preferences("ABSOLUTE_TEMPERATURE", "CELSIUS", "HEAT", everyDay.map { FlexArea.Schedule(it, "07:00", 18.0, 21.0) }),
        )
    }).apply {
        telemetry["hp-flex-1"] = FlexHeatPumpArea.Telemetry(
            mode = "HEATING", modeAt = "2026-12-17T09:55:00Z",
            temperatures = listOf(FlexHeatPumpArea.Reading("ZONE_1", 19.5, "2026-12-17T09:58:00Z")),
            targetCelsius = 21.0, targetAt = "2026-12-17T09:50:00Z", activity = "SCHEDULED_HEATING", activityAt = "2026-12-17T07:00:00Z",
        )
    }
    private val accountArea = AccountArea().apply {
        userAccounts["user-1"] = listOf(account.number)
        properties[account.number] = listOf(AccountArea.Property("P-1", "1 Example Street, London", listOf("1 Example Street", "London"), "SW1A 1AA"))
    }
    private val backend = HeatPumpBackend(extraAreas = listOf(flexHeatPumps, accountArea)).apply {
        store.accounts[account.number] = BackendStore.Account(account.number)
    }

    @After
    fun stop() = backend.close()

    @Test
    fun telemetryIsShownAndTappingCoolingSavesTheCoolModeOnTheHeatPump() {
        val client = backend.client
        val settings = SharedPreferencesSettings(ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("flex-heat-pump", 0))
        val accounts = AccountRepositoryImpl(KrakenAccountService(client, FailOnErrorLogger), {}, settings)
        val properties = PropertyRepositoryImpl(ApolloKrakenPropertyService(client), SelectedPropertyStoreImpl(settings), backend.krakenSelection())
        val devices = DevicesRepositoryImpl(ApolloKrakenFentaNiaDevicesService(client))
        val deviceStates = FentaNiaDeviceStateRepositoryImpl(ApolloKrakenFentaNiaDevicesStatesService(client, FailOnErrorLogger))
        // The account, its property, its devices and their states are loaded before the controls screen opens (sign-in,
        // the dashboard's RefreshDeviceStatusDashboardUseCase).
        properties.selectProperty("P-1")
        runBlocking {
            accounts.refreshAccounts()
            properties.refreshProperty(account.number)
            devices.refreshDevices(account.number)
            deviceStates.refreshDeviceSettings(account.number)
        }
        // ServiceModule.provideFentaNiaHomeFactory over ServiceModule's repositories.
        val factory = FlexHeatPumpControlsViewModel.ViewModelFactoryImpl(
            analyticsProvider = backend.analytics,
            accountRepository = accounts,
            stateRepository = deviceStates,
            telemetryRepository = FentaNiaDeviceTelemetryRepositoryImpl(
                HeatPumpTelemetryService(client), InverterTelemetryService(client), ApolloLegacyBatteryTelemetryService(client),
                ApolloThermostatTelemetryService(client), FailOnErrorLogger,
            ),
            smartControlRepository = SmartControlRepositoryImpl(ApolloSuspendService(client)),
            preferencesRepository = FentaNiaDevicePreferencesRepositoryImpl(DevicePreferencesService(client)),
            fentaNiaControllableUseCase = FentaNiaControllableUseCaseImpl(accounts, properties, devices),
            logger = FailOnErrorLogger,
        )
        val screen = ScreenViewModelRunner(factory.create(FentaNiaDeviceId("hp-flex-1")))

        val loaded = screen.awaitState { it is ViewState.Loaded && it.preferenceMode != null } as ViewState.Loaded
        assertEquals(HeatPumpMode.Heating, loaded.selectedMode)
        assertEquals(FentaNiaMode.HEAT, loaded.preferenceMode)
        assertEquals(listOf(19.5), loaded.telemetry.currentTemperatures.map { it.value })
        assertEquals(21.0, loaded.telemetry.targetTemperature.value!!, 0.0)
        assertTrue(loaded.isHeatPumpThermostatDisplayEnabled)
        assertFalse(loaded.isHeatPumpSwitchingMode)

        screen.dispatch(ViewEvent.OnZoneTapped(HeatPumpMode.Cooling))
        val heatPumpOnBackend = { flexHeatPumps.flex.devices.getValue("hp-flex-1") }
        screen.awaitState { heatPumpOnBackend().preferences!!.mode == "COOL" }
        assertEquals(everyDay.map { FlexArea.Schedule(it, "07:00", 18.0, 21.0) }, heatPumpOnBackend().preferences!!.schedules)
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
