package devices

import app.chargers.settings.ChargerSettingsViewModel
import app.chargers.settings.DeviceDetailsEffect
import app.chargers.settings.DeviceDetailsNavigation
import app.chargers.settings.DeviceDetailsState
import app.chargers.settings.DeviceDetailsViewModel
import app.credentials.ApolloOEBackendOEChargerCredentialsService
import app.credentials.RegionCheckedCredentialsGateway
import app.chargers.settings.SettingsRoute
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.graphql.DevicesArea
import testsupport.FailOnErrorLogger
import testsupport.ScreenViewModelRunner
import testsupport.featureFlags

/** J89: from the charger's settings the user opens its device details, which show the credentials the backend holds for that charger. */
@RunWith(RobolectricTestRunner::class)
class DeviceDetailsViewModelTest {
    private val backend = DevicesBackend().apply {
        devices.chargerCredentials["charger-1"] = DevicesArea.ChargerCredentials("wifi-pass-1", "482913", "OEC-0001")
        devices.chargerCredentials["charger-2"] = DevicesArea.ChargerCredentials("wifi-pass-2", "111222", "OEC-0002")
    }

    @After
    fun stop() = backend.close()

    @Test
    fun showsTheChargersCredentialsFromTheBackend() {
        val settings = ScreenViewModelRunner(ChargerSettingsViewModel(featureFlags("""{"oe_charger_settings_wifi_enabled": false}""")))
        assertEquals(listOf(DeviceDetailsNavigation.Navigate(SettingsRoute.ChargerDetails)), settings.state.settingsOptions)
        settings.dispatch(DeviceDetailsEffect.NavigateTo(SettingsRoute.ChargerDetails))
        settings.awaitState { it.navigationState == SettingsRoute.ChargerDetails }
        settings.close()

        val gateway = RegionCheckedCredentialsGateway(ApolloOEBackendOEChargerCredentialsService(backend.client), backend.krakenSelection())
        val screen = ScreenViewModelRunner(DeviceDetailsViewModel("charger-2", gateway, FailOnErrorLogger))
        val shown = screen.awaitState { it is DeviceDetailsState.LoadedState } as DeviceDetailsState.LoadedState
        assertEquals(DeviceDetailsState.LoadedState(accessPointPassword = "wifi-pass-2", blePin = "111222", serialNumber = "OEC-0002"), shown)
        assertEquals(listOf("SelveNexGetDeviceCredentials"), backend.operations)
        screen.close()
    }
}
