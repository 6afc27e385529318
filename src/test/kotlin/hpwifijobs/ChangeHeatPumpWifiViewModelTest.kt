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
 * J98's rules beside its job test (startjobs.HeatPumpJobsTest.j98_changeTheWiFi, the heat pump's move to a network and
 * a wrong password): a network the heat pump cannot see, and a Bluetooth link that drops.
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
     * (as the app's graph builds it); only the heat pump is a fake.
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
