package heatpumpjobs

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.device.settings.OperationMode
import app.device.settings.ZoneType
import app.fentania.networkservice.ApolloSuspendService
import app.fentania.repository.SmartControlRepositoryImpl
import app.schema.json.JsonSchemas
import app.smartcontrol.SmartControlSettings
import com.russhwolf.settings.SharedPreferencesSettings
import heatpump.ControlMode
import heatpump.OperationalState
import heatpump.controls2.OEHeatpumpDashboardViewModel
import heatpump.controls2.OEHeatpumpDashboardViewModel.Event
import heatpump.controls2.OEHeatpumpDashboardViewModel.ViewState
import heatpump.model.HeatpumpWaterZone
import heatpump.model.HeatpumpZone
import heatpump2.ControlMethodProviderImpl
import heatpump2.ControlMethodUpdaterImpl
import kotlin.time.Clock
import kotlin.time.Instant
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import telnonix.ApolloTelnoNixService
import telnonix.TelnoNixRepositoryImpl
import telnonix.viewmodel.TelnoNixViewModel
import testsupport.FailOnErrorLogger
import testsupport.ScreenViewModelRunner
import testsupport.featureFlags

/** J91: opening the heat pump's dashboard shows its enabled zones (heating, then hot water), whether hot water is heating and that it is online. */
@RunWith(RobolectricTestRunner::class)
class HeatpumpDashboardViewModelTest {
    private val backend = HeatPumpBackend().apply { heatPumps.heatPumps["hp-euid-1"] = heatPumpOnTheBackend() }

    @After
    fun stop() = backend.close()

    @Test
    fun openingTheDashboardShowsTheHeatPumpsZonesFromTheBackend() {
        val flags = featureFlags("""{"octopus_heatpump_io_smart_control_enabled": false}""")
        val accountApi = backend.accountApi()
        // FeatureProviders.createDashboardFactory with the graph's bindings (DomainModule, ServiceModule, TelnoNixModule).
        val factory = OEHeatpumpDashboardViewModel.DefaultDashboardViewModelFactory(
            heatpumpConfigurationRepository = accountApi,
            heatpumpControlMethodUseCase = ControlMethodProviderImpl(accountApi, flags),
            telnoNixViewModelFactory = TelnoNixViewModel.DefaultViewModelFactory(
                backend.analytics, TelnoNixRepositoryImpl(ApolloTelnoNixService(backend.client, JsonSchemas.json())), FailOnErrorLogger,
            ),
            smartControlStateSettings = SmartControlSettings(
                SharedPreferencesSettings(ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("smart-control", 0)),
            ),
            updateOEHeatpumpControlMethodUseCase = ControlMethodUpdaterImpl(SmartControlRepositoryImpl(ApolloSuspendService(backend.client))),
            featureFlagManager = flags,
            appConfigFetcher = appConfig(),
            analyticsProvider = backend.analytics,
            clock = Clock.System,
            logger = FailOnErrorLogger,
        )
        val screen = ScreenViewModelRunner(factory.create(ownHeatPump))
        assertEquals(ViewState.Loading, screen.state)

        screen.dispatch(Event.OnOpened)
        val shown = screen.awaitState { it is ViewState.Loaded && !it.isRefreshing } as ViewState.Loaded
        assertEquals(listOf(ZoneType.ZONE_1 to "Living room", ZoneType.WATER to "Hot water"), shown.zones.map { it.code to it.name })
        assertEquals(ZoneType.ZONE_1, shown.selection.code)
        assertEquals(HeatpumpZone.Operation(OperationMode.AUTO, 20.5), shown.selection.currentOperation)
        val hotWater = shown.zones[1] as HeatpumpWaterZone
        assertEquals(HeatpumpZone.Operation(OperationMode.ON, 50.0), hotWater.currentOperation)
        assertEquals(HeatpumpZone.TemperatureRangeInCelsius(40.0, 60.0, 1.0), hotWater.temperatureRangeInCelsius)
        assertTrue(shown.isWaterZoneDemandingHeat)
        assertEquals(OperationalState.Online, shown.operationalState)
        assertEquals(ControlMode.Manual, shown.controlMethod)
        assertEquals(Instant.parse("2026-12-17T12:00:00Z"), shown.readAt)

        screen.dispatch(Event.OnZoneSelected(hotWater))
        assertEquals(ZoneType.WATER, screen.awaitState { (it as ViewState.Loaded).selection.code == ZoneType.WATER }.let { (it as ViewState.Loaded).selection.code })
        assertTrue(backend.operations.contains("OctoHeatPumpGetConfiguration"))
        screen.close()
    }
}
