package hpwifijobs

import app.analytics4.CompositeAnalyticsProvider
import app.ble.ConnectionStatus
import app.ble.WifiFailure
import app.bluetooth.permissions.BluetoothPermissionsViewModel
import app.devicemanagement.WiFiDetailsViewModel
import app.location.permissions.LocationPermissionsViewModel
import changewifi.ChangeWiFiAction
import changewifi.ChangeWiFiChildState
import changewifi.ChangeWiFiViewModel
import changewifi.ChangeWiFiViewState
import devicemanagement.BluetoothDeviceManagerImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import permissions.PermissionState
import permissions.PermissionStatus
import testsupport.ScreenViewModelRunner

/**
 * J98: the user changes the heat pump's Wi-Fi: past the pairing instructions and both permissions the app finds the
 * heat pump over Bluetooth and sends it the new network's name and password; the heat pump moves to that network.
 */
@RunWith(RobolectricTestRunner::class)
class ChangeHeatPumpWifiViewModelTest {
    private val heatPump = InstalledHeatPumpOverBle(
        advertisedName = "OCTO-COSYHUB",
        joinedSsid = "Old router",
        networks = mapOf("Old router" to "old secret", "New router" to "correct horse"),
    )
    private val analytics = CompositeAnalyticsProvider(emptyList())

    /**
     * The screen's ChangeWiFiViewModel with what ProvisioningViewModelFactory.createBluetoothSetupViewModel hands it
     * (that DI binding is out of the build); only the heat pump is a fake.
     */
    private fun changeWifiScreen() = ScreenViewModelRunner(
        ChangeWiFiViewModel(
            bluetoothDeviceManager = BluetoothDeviceManagerImpl(heatPump),
            wifiDetailsViewModelFactory = WiFiDetailsViewModel.FactoryImpl(analytics),
            locationPermissionsViewModel = LocationPermissionsViewModel(),
            bluetoothPermissionsViewModel = BluetoothPermissionsViewModel(),
            analyticsProvider = analytics,
        ),
    )

    /** Pairing instructions, both permissions, the heat pump found and connected, its animation shown: the Wi-Fi form. */
    private fun ScreenViewModelRunner<ChangeWiFiAction, ChangeWiFiViewState>.reachWifiDetails() {
        awaitState { it.childViewState == ChangeWiFiChildState.BluetoothPairingInstructions }
        dispatch(ChangeWiFiAction.PairingInstructionsContinuePressed)
        awaitState { it.childViewState == ChangeWiFiChildState.LocationPermissions(PermissionStatus.Unknown) }
        dispatch(ChangeWiFiAction.LocationPermissionsUpdated(PermissionStatus.Granted))
        awaitState { it.childViewState == ChangeWiFiChildState.BluetoothPermissions(PermissionState.Unknown) }
        dispatch(ChangeWiFiAction.BluetoothPermissionsUpdated(PermissionState.Granted))
        awaitState { it.childViewState == ChangeWiFiChildState.DeviceConnected }
        assertTrue(heatPump.paired)
        dispatch(ChangeWiFiAction.ConnectedAnimationComplete)
        awaitState { it.childViewState is ChangeWiFiChildState.WiFiDetails }
    }

    @Test
    fun heatPumpFoundOverBluetoothMovesToTheNewNetwork() {
        val screen = changeWifiScreen()
        screen.reachWifiDetails()

        // The SSID comes from the platform's Wi-Fi list with its quotes.
        screen.dispatch(ChangeWiFiAction.ConnectWiFi("\"New router\"", "correct horse"))
        screen.awaitState { it.childViewState == ChangeWiFiChildState.Success }

        assertEquals("New router", heatPump.joinedSsid)
        screen.close()
    }

    /** J98: a network the heat pump cannot see keeps the user on the Wi-Fi form with that error; the heat pump stays put. */
    @Test
    fun networkTheHeatPumpCannotSeeShowsTheNotFoundErrorAndKeepsItsNetwork() {
        val screen = changeWifiScreen()
        screen.reachWifiDetails()

        screen.dispatch(ChangeWiFiAction.ConnectWiFi("\"Neighbour\"", "correct horse"))
        val form = screen.awaitState {
            ((it.childViewState as? ChangeWiFiChildState.WiFiDetails)?.state?.connectivityState as? ConnectionStatus.ErrorStatus) != null
        }.childViewState as ChangeWiFiChildState.WiFiDetails
        assertEquals(ConnectionStatus.ErrorStatus(WifiFailure.AccessPointNotFoundFailure), form.state.connectivityState)
        assertEquals("Old router", heatPump.joinedSsid)
        screen.close()
    }

    /**
     * J98: the heat pump drops off Bluetooth while the user is on the Wi-Fi form: the lost-connection dialog shows;
     * acknowledging it searches again and reconnects, through the connected step once more.
     */
    @Test
    fun lostBluetoothLinkShowsTheDialogAndAcknowledgingReconnects() {
        val screen = changeWifiScreen()
        screen.reachWifiDetails()

        heatPump.dropConnection()
        screen.awaitState { it.showDisconnection && it.childViewState is ChangeWiFiChildState.WiFiDetails }

        screen.dispatch(ChangeWiFiAction.ConnectionLostAcknowledged)
        screen.awaitState { !it.showDisconnection && it.childViewState == ChangeWiFiChildState.DeviceConnected }
        assertEquals(2, heatPump.connections)
        screen.close()
    }
}
