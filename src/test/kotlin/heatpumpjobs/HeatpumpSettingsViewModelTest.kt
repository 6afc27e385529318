package heatpumpjobs

import app.fentania.networkservice.ApolloSuspendService
import app.fentania.repository.SmartControlRepositoryImpl
import heatpump2.ControlMethodProviderImpl
import heatpump2.ControlMethodUpdaterImpl
import heatpump3.GalroLorRoute
import heatpump3.GalroLorViewModel
import heatpump3.HeatpumpEvent
import heatpump3.HeatpumpUiAction
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.FailOnErrorLogger
import testsupport.ScreenViewModelRunner
import testsupport.featureFlags

/**
 * J97: the heat pump's settings (opened from its dashboard with the zones the dashboard loaded) offer Wi-Fi, the
 * flow-temperature settings and renaming the heating zones, and a tap opens the chosen one for this heat pump. With
 * smart control off for the app (its flag), the control method is manual and no smart-control toggle is offered.
 */
@RunWith(RobolectricTestRunner::class)
class HeatpumpSettingsViewModelTest {
    private val backend = HeatPumpBackend().apply { heatPumps.heatPumps["hp-euid-1"] = heatPumpOnTheBackend() }

    @After
    fun stop() = backend.close()

    @Test
    fun settingsOfferWifiFlowTemperatureAndZoneNamesForThisHeatPump() {
        val flags = featureFlags(
            """{"octopus_heatpump_io_smart_control_enabled": false, "heatpump_flow_temperature_settings_enabled": true, "heatpump_zone_settings_enabled": true}""",
        )
        val accountApi = backend.accountApi()
        // What the dashboard's settings button hands over (NavigationState.SettingsScreen): its heating zones and connection.
        val configuration = runBlocking {
            accountApi.refreshAccountDetails(ownHeatPump.accountNumber, ownHeatPump.id)
            withTimeout(10_000) { accountApi.fetchAccountDetails(ownHeatPump.accountNumber, ownHeatPump.id).first() }
        }
        val factory = GalroLorViewModel.DefaultViewModelFactory(
            smartControlMethodUseCase = ControlMethodProviderImpl(accountApi, flags),
            updateControlMethodUseCase = ControlMethodUpdaterImpl(SmartControlRepositoryImpl(ApolloSuspendService(backend.client))),
            featureFlagManager = flags,
            analyticsProvider = backend.analytics,
            logger = FailOnErrorLogger,
        )
        val screen = ScreenViewModelRunner(factory.create(ownHeatPump, configuration.heatingZones, configuration.isConnected))
        val renameZones = GalroLorRoute.RenameHeatingZonesSettings(ownHeatPump, configuration.heatingZones)
        assertEquals(
            listOf(
                HeatpumpUiAction.Navigation(GalroLorRoute.WiFiSettings),
                HeatpumpUiAction.Navigation(GalroLorRoute.BelmeTiaSettings(ownHeatPump)),
                HeatpumpUiAction.Navigation(renameZones),
            ),
            screen.state.settingsOptions,
        )
        assertEquals(listOf("Living room"), configuration.heatingZones.map { it.name })

        screen.dispatch(HeatpumpEvent.NavigateTo(renameZones))
        screen.awaitState { it.navigationState == renameZones }
        screen.dispatch(HeatpumpEvent.NavigationComplete)
        screen.awaitState { it.navigationState == null }
        screen.close()
    }
}
