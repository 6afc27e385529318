package hpuiscreenjobs

import account.AccountRepositoryImpl
import account.model.Account
import android.content.Context
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.printToString
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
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
import app.mvi.ComposeViewModelFactoryStore
import app.mvi.LocalComposeViewModelFactoryStore
import app.property4.PropertyRepositoryImpl
import app.theme.BrandTheme
import app.tormevik.model.FentaNiaDeviceId
import com.russhwolf.settings.SharedPreferencesSettings
import fentania.FentaNiaControllableUseCaseImpl
import heatpump.controls.FlexHeatPumpControlsViewModel
import heatpump.model.HeatPumpMode
import heatpump.ui.FlexHeatPumpControlsScreen
import heatpump.ui.HeatPumpNavigator
import heatpump.ui.R
import heatpumpjobs.HeatPumpBackend
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import java.time.Duration
import property.ApolloKrakenPropertyService
import settings.SelectedPropertyStoreImpl
import stubs.graphql.AccountArea
import stubs.graphql.BackendStore
import stubs.graphql.FlexArea
import stubs.graphql.FlexHeatPumpArea
import testsupport.FailOnErrorLogger
import testsupport.releaseUiDispatcher

/**
 * J85 (controls screen): the smart-flex heat pump's screen shows its name and what it is doing, and "view cooling
 * schedules" opens the cooling schedules of that heat pump for its account, with the mode it runs in now.
 */
@RunWith(RobolectricTestRunner::class)
class FlexHeatPumpControlsScreenTest {
    @get:Rule
    val compose = createEmptyComposeRule()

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

    /** ServiceModule.provideFentaNiaHomeFactory over ServiceModule's repositories, after sign-in and the dashboard's refresh. */
    private fun controlsFactory(): FlexHeatPumpControlsViewModel.ViewModelFactory {
        val client = backend.client
        val settings = SharedPreferencesSettings(ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("flex-heat-pump-screen", 0))
        val accounts = AccountRepositoryImpl(KrakenAccountService(client, FailOnErrorLogger), {}, settings)
        val properties = PropertyRepositoryImpl(ApolloKrakenPropertyService(client), SelectedPropertyStoreImpl(settings), backend.krakenSelection())
        val devices = DevicesRepositoryImpl(ApolloKrakenFentaNiaDevicesService(client))
        val deviceStates = FentaNiaDeviceStateRepositoryImpl(ApolloKrakenFentaNiaDevicesStatesService(client, FailOnErrorLogger))
        properties.selectProperty("P-1")
        runBlocking {
            accounts.refreshAccounts()
            properties.refreshProperty(account.number)
            devices.refreshDevices(account.number)
            deviceStates.refreshDeviceSettings(account.number)
        }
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

    /** Runs the main looper (where the screen's view model and the backend's answers land) until [condition] holds. */
    private fun awaitScreen(condition: () -> Boolean) {
        val deadline = System.nanoTime() + Duration.ofSeconds(30).toNanos()
        while (!condition()) {
            check(System.nanoTime() < deadline) { "screen never got there:\n" + compose.onRoot(useUnmergedTree = true).printToString() }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        }
    }

    @Test
    fun theHeatPumpsActivityIsShownAndItsCoolingSchedulesOpenForItsAccount() {
        releaseUiDispatcher()
        // The factory store that app.di6.ScreenModule provides (its constructor is the module's own).
        val store = ComposeViewModelFactoryStore::class.java.getDeclaredConstructor(Map::class.java)
            .apply { isAccessible = true }
            .newInstance(mapOf(FlexHeatPumpControlsViewModel.ViewModelFactory::class.java to controlsFactory()))
        // The navigator the app's navigation hands in: here it records what the screen asks of it.
        val navigations = mutableListOf<Pair<String, List<Any?>>>()
        val navigator = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(HeatPumpNavigator::class.java)) { proxy, method, args ->
            when (method.name) {
                "equals" -> proxy === args?.get(0)
                "hashCode" -> System.identityHashCode(proxy)
                "toString" -> "HeatPumpNavigator"
                else -> { navigations += method.name to args.orEmpty().toList(); null }
            }
        } as HeatPumpNavigator
        val context = ApplicationProvider.getApplicationContext<Context>()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        try {
            activity.get().setContent {
                CompositionLocalProvider(LocalComposeViewModelFactoryStore provides store) {
                    BrandTheme { FlexHeatPumpControlsScreen(FentaNiaDeviceId("hp-flex-1"), navigator) }
                }
            }
            val scheduledHeating = context.getString(R.string.scheduled_heating).uppercase()
            awaitScreen { compose.onAllNodesWithText(scheduledHeating).fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("Living room heat pump").assertExists()

            // The schedules open with the heat pump's current mode, which comes with its preferences: a tap made before
            // those have arrived is dropped by the view model (as a user's would be), so the tap is made again.
            awaitScreen {
                compose.onNodeWithText(context.getString(R.string.view_cooling_schedules)).performScrollTo().performClick()
                repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10)) }
                navigations.any { it.first == "navigateToModeEdit" }
            }
            val (accountNumber, deviceId, viewMode, currentMode) = navigations.first { it.first == "navigateToModeEdit" }.second
            assertEquals(account.number, accountNumber)
            assertEquals(FentaNiaDeviceId("hp-flex-1"), deviceId)
            assertEquals(HeatPumpMode.Cooling, viewMode)
            assertEquals(HeatPumpMode.Heating, currentMode)
        } finally {
            activity.pause().stop().destroy()
        }
    }
}
