/*
 * Builds one account on the GraphQL backend that owns a smart-controlled heat pump, "hp-flex-1",
 * with live telemetry, and turns the app's repositories over that backend's client into the
 * controls screen's view-model factory. The backend areas are created when the object is
 * constructed. controlsFactory then selects property P-1 and loads the account, property, devices
 * and states in that order, and only then hands the repositories to ViewModelFactoryImpl. Tests
 * read flexHeatPumps to see what the app saved, and close shuts the backend.
 */
package heatpumpjobs

import account.AccountRepositoryImpl
import account.model.Account
import android.content.Context
import androidx.test.core.app.ApplicationProvider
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
import com.russhwolf.settings.SharedPreferencesSettings
import fentania.FentaNiaControllableUseCaseImpl
import heatpump.controls.FlexHeatPumpControlsViewModel
import kotlinx.coroutines.runBlocking
import property.ApolloKrakenPropertyService
import settings.SelectedPropertyStoreImpl
import stubs.graphql.AccountArea
import stubs.graphql.BackendStore
import stubs.graphql.FlexArea
import stubs.graphql.FlexHeatPumpArea
import testsupport.FailOnErrorLogger

/**
 * A smart-flex heat pump ("hp-flex-1", heating, 19.5 °C towards 21 °C) of one account on the backend stand-in, and the
 * controls screen's view-model factory over it (J85 tests).
 */
class FlexHeatPumpControls : AutoCloseable {
    val account = Account("A-12AB34CD")
    /**
     * Seven day names, Monday first, each given one 07:00 schedule with 18.0 and 21.0; the
     * view-model test rebuilds this same list to check that saving a mode leaves the schedules as
     * they were.
     */
    val everyDay = listOf("MONDAY", "TUESDAY", "WEDNESDAY", "THURSDAY", "FRIDAY", "SATURDAY", "SUNDAY")
    /**
     * FlexHeatPumpArea wraps this FlexArea, and the test reads saved preferences back through
     * flexHeatPumps.flex.devices.
     */
    val flexHeatPumps = FlexHeatPumpArea(FlexArea().apply {
        // accountNumber and propertyId tie the device to the account field and to P-1, the
        // property that accountArea lists and controlsFactory selects.
        devices["hp-flex-1"] = FlexArea.Device(
            id = "hp-flex-1", accountNumber = account.number, typename = "FentaNiaHeatPump", name = "Living room heat pump",
            deviceType = "HEAT_PUMPS", provider = "ENODE", propertyId = "P-1", state = "SMART_CONTROL_IN_PROGRESS",
            preferences = FlexArea.Preferences("ABSOLUTE_TEMPERATURE", "CELSIUS", "HEAT", everyDay.map { FlexArea.Schedule(it, "07:00", 18.0, 21.0) }),
        )
    }).apply {
        // Telemetry is keyed by the same id: one ZONE_1 reading of 19.5 and a 21.0 target, which
        // the test expects as currentTemperatures and targetTemperature. Mode HEATING is why the
        // screen still shows a switch in progress after cooling is saved.
        telemetry["hp-flex-1"] = FlexHeatPumpArea.Telemetry(
            mode = "HEATING", modeAt = "2026-12-17T09:55:00Z",
            temperatures = listOf(FlexHeatPumpArea.Reading("ZONE_1", 19.5, "2026-12-17T09:58:00Z")),
            targetCelsius = 21.0, targetAt = "2026-12-17T09:50:00Z", activity = "SCHEDULED_HEATING", activityAt = "2026-12-17T07:00:00Z",
        )
    }
    /**
     * Links user-1, the user the backend store signs in, to this account, and the account to
     * property P-1.
     */
    private val accountArea = AccountArea().apply {
        userAccounts["user-1"] = listOf(account.number)
        properties[account.number] = listOf(AccountArea.Property("P-1", "1 Example Street, London", listOf("1 Example Street", "London"), "SW1A 1AA"))
    }
    /**
     * Both areas are passed as extraAreas, after the backend's own devices and heat-pump areas;
     * the store also needs the account record itself.
     */
    val backend = HeatPumpBackend(extraAreas = listOf(flexHeatPumps, accountArea)).apply {
        store.accounts[account.number] = BackendStore.Account(account.number)
    }

    override fun close() = backend.close()

    /**
     * ServiceModule.provideFentaNiaHomeFactory over ServiceModule's repositories, after what runs before the controls
     * screen opens (sign-in, the dashboard's RefreshDeviceStatusDashboardUseCase): the account, its property, its
     * devices and their states are loaded.
     */
    fun controlsFactory(): FlexHeatPumpControlsViewModel.ViewModelFactory {
        // client is lazy in HeatPumpBackend, so the first call to it builds the signed-in Apollo
        // client.
        val client = backend.client
        // A named SharedPreferences file of the Robolectric application context, opened with mode
        // 0 (private). It is shared by the account repository and the selected-property store.
        val settings = SharedPreferencesSettings(ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("flex-heat-pump", 0))
        val accounts = AccountRepositoryImpl(KrakenAccountService(client, FailOnErrorLogger), {}, settings)
        val properties = PropertyRepositoryImpl(ApolloKrakenPropertyService(client), SelectedPropertyStoreImpl(settings), backend.krakenSelection())
        val devices = DevicesRepositoryImpl(ApolloKrakenFentaNiaDevicesService(client))
        val deviceStates = FentaNiaDeviceStateRepositoryImpl(ApolloKrakenFentaNiaDevicesStatesService(client, FailOnErrorLogger))
        // Selection comes first, so every refresh below runs with P-1 already chosen.
        properties.selectProperty("P-1")
        // The four suspend refreshes run one after another on this thread, each finishing before
        // the next starts, so the factory is built only after all of them have loaded.
        runBlocking {
            accounts.refreshAccounts()
            properties.refreshProperty(account.number)
            devices.refreshDevices(account.number)
            deviceStates.refreshDeviceSettings(account.number)
        }
        // accounts, properties and devices are the same instances just refreshed, so the
        // controllable use case reads what was loaded. The telemetry, smart-control and
        // preferences repositories are built fresh here and were not refreshed above.
        return FlexHeatPumpControlsViewModel.ViewModelFactoryImpl(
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
    }
}
