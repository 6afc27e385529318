package inhomedevicejobs

import account.model.Account
import androidx.test.core.app.ApplicationProvider
import app.analytics4.CompositeAnalyticsProvider
import app.bluetooth.ChargerBluetoothDeviceManagerImpl
import app.bluetooth.NetworkType
import app.bluetooth.permissions.BluetoothPermissionsViewModel
import app.charger.changewifi.ChangeWiFiEvent
import app.charger.changewifi.ChangeWiFiViewModel
import app.charger.changewifi.ChangeWiFiViewState
import app.charger.changewifi.DeviceSetupState
import app.devicemanagement.WiFiDetailsAction
import app.devicemanagement.WiFiDetailsViewModel
import app.location.permissions.LocationPermissionsViewModel
import appconfig.AndroidAppConfigFetcher
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import permissions.PermissionState
import permissions.PermissionStatus
import testsupport.ScreenViewModelRunner

/** Changing the charger's Wi-Fi, the screen built by ChangeWiFiViewModel.ChangeWiFiViewModelFactoryImpl for the account. */
@RunWith(RobolectricTestRunner::class)
class ChargerChangeWiFiViewModelTest {
    private val networkTypeCharacteristic = UUID.fromString("00001504-daa9-4ab7-90a0-43b51ec1ca3b")

    private fun pairedScreen(charger: FakeBleDevice): ScreenViewModelRunner<ChangeWiFiEvent, ChangeWiFiViewState> {
        val analytics = CompositeAnalyticsProvider(emptyList())
        val factory = ChangeWiFiViewModel.ChangeWiFiViewModelFactoryImpl(
            bluetoothDeviceManager = ChargerBluetoothDeviceManagerImpl(charger),
            wifiDetailsViewModelFactory = WiFiDetailsViewModel.FactoryImpl(analytics),
            locationPermissionsViewModel = LocationPermissionsViewModel(),
            bluetoothPermissionsViewModel = BluetoothPermissionsViewModel(),
            appConfigFetcher = AndroidAppConfigFetcher(ApplicationProvider.getApplicationContext(), false, "", "https://store.example/app", "", "", ""),
            analyticsProvider = analytics,
        )
        val screen = ScreenViewModelRunner(factory.createViewModel(Account("A-12AB34CD")))
        assertEquals(DeviceSetupState.BluetoothPairingInstructions, screen.state.childViewState)
        screen.dispatch(ChangeWiFiEvent.PairingInstructionsContinuePressed)
        // The screen reports what the user granted in the system's permission dialogs.
        screen.dispatch(ChangeWiFiEvent.LocationPermissionsUpdated(PermissionStatus.Granted))
        screen.dispatch(ChangeWiFiEvent.BluetoothPermissionsUpdated(PermissionState.Granted))
        screen.awaitState { it.childViewState == DeviceSetupState.DeviceConnected }
        screen.dispatch(ChangeWiFiEvent.ConnectedAnimationComplete)
        return screen
    }

    /** J88: after pairing with the charger the user enters the network and its password, and the charger joins it. */
    @Test
    fun chargerJoinsTheNetworkTheUserEnters() {
        val charger = FakeBleDevice(networksInRange = mapOf("Garage" to "s3cret-pass")).apply {
            characteristics[networkTypeCharacteristic] = byteArrayOf(NetworkType.WIFI.dataValue)
        }
        val screen = pairedScreen(charger)
        screen.awaitState { it.childViewState is DeviceSetupState.WiFiDetails }
        screen.dispatch(ChangeWiFiEvent.WiFiFormAction(WiFiDetailsAction.PasswordUpdated("s3cret-pass")))
        screen.dispatch(ChangeWiFiEvent.ConnectWiFi("Garage", "s3cret-pass"))
        screen.awaitState { it.childViewState == DeviceSetupState.Success }
        assertEquals("Garage", charger.joinedNetwork)
        assertEquals(listOf("connect", "pair", "credentials Garage"), charger.log)
        screen.close()
    }

    /** A charger on mobile data has no Wi-Fi to change: it gets the cellular screen (with support details), not the form. */
    @Test
    fun cellularChargerSkipsTheWiFiForm() {
        val charger = FakeBleDevice().apply {
            characteristics[networkTypeCharacteristic] = byteArrayOf(NetworkType.CELLULAR.dataValue)
        }
        val screen = pairedScreen(charger)
        val shown = screen.awaitState { it.childViewState is DeviceSetupState.CellularDeviceConnected }
        assertEquals("A-12AB34CD", (shown.childViewState as DeviceSetupState.CellularDeviceConnected).emailData.accountNumber)
        assertEquals(null, charger.joinedNetwork)
        screen.close()
    }
}
