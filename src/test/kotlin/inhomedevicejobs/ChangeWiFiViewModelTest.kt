/*
 * Runs the app's change-Wi-Fi view model against FakeBleDevice inside a ScreenViewModelRunner,
 * reaching the fake through the app's BluetoothDeviceManagerImpl. connectedScreen takes each test
 * through the pairing instructions, the permissions and the connected animation to the Wi-Fi form.
 * Each test then dispatches credentials and checks both the screen state and what the fake
 * recorded. Every dispatch is followed by awaitState, because the view model reaches its next
 * state asynchronously.
 */
package inhomedevicejobs

import app.analytics4.CompositeAnalyticsProvider
import app.ble.ConnectionStatus
import app.ble.WifiFailure
import app.bluetooth.permissions.BluetoothPermissionsViewModel
import app.devicemanagement.WiFiDetailsAction
import app.devicemanagement.WiFiDetailsViewModel
import app.location.permissions.LocationPermissionsViewModel
import changewifi.ChangeWiFiAction
import changewifi.ChangeWiFiChildState
import changewifi.ChangeWiFiViewModel
import changewifi.ChangeWiFiViewState
import devicemanagement.BluetoothDeviceManagerImpl
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import permissions.PermissionState
import permissions.PermissionStatus
import testsupport.ScreenViewModelRunner

/** Changing the in-home device's Wi-Fi, the screen built as app/di/dependencies/ProvisioningViewModelFactory builds it. */
@RunWith(RobolectricTestRunner::class)
class ChangeWiFiViewModelTest {
    /**
     * The fake knows one network, Home, whose password is correct horse. readCharacteristic throws
     * CharacteristicNotFoundException for any UUID not seeded here, so the status characteristic
     * must be present before the screen connects.
     */
    private val device = FakeBleDevice(networksInRange = mapOf("Home" to "correct horse")).apply {
        // The device's status characteristic, which the app reads once paired.
        characteristics[UUID.fromString("c7ae5e60-64ff-42b6-9ff5-b70cb1d7594d")] = byteArrayOf(0)
    }

    /**
     * The dispatches follow the screen's own steps in order, and each step is awaited before the
     * next action is sent.
     */
    private fun connectedScreen(): ScreenViewModelRunner<ChangeWiFiAction, ChangeWiFiViewState> {
        val analytics = CompositeAnalyticsProvider(emptyList())
        val screen = ScreenViewModelRunner(
            ChangeWiFiViewModel(
                bluetoothDeviceManager = BluetoothDeviceManagerImpl(device),
                wifiDetailsViewModelFactory = WiFiDetailsViewModel.FactoryImpl(analytics),
                locationPermissionsViewModel = LocationPermissionsViewModel(),
                bluetoothPermissionsViewModel = BluetoothPermissionsViewModel(),
                analyticsProvider = analytics,
            ),
        )
        assertEquals(ChangeWiFiChildState.BluetoothPairingInstructions, screen.state.childViewState)
        screen.dispatch(ChangeWiFiAction.PairingInstructionsContinuePressed)
        screen.awaitState { it.childViewState is ChangeWiFiChildState.LocationPermissions }
        // The screen reports what the user granted in the system's permission dialogs.
        screen.dispatch(ChangeWiFiAction.LocationPermissionsUpdated(PermissionStatus.Granted))
        screen.dispatch(ChangeWiFiAction.BluetoothPermissionsUpdated(PermissionState.Granted))
        screen.awaitState { it.childViewState == ChangeWiFiChildState.DeviceConnected }
        // The log holds exactly connect, then pair: connectAndDiscover succeeded on its first call
        // because inRange defaults to true, and no credentials have been written yet.
        assertEquals(listOf("connect", "pair"), device.log)
        screen.dispatch(ChangeWiFiAction.ConnectedAnimationComplete)
        screen.awaitState { it.childViewState is ChangeWiFiChildState.WiFiDetails }
        return screen
    }

    /** J101: after pairing over Bluetooth the user enters the network and its password, and the device joins it. */
    @Test
    fun deviceJoinsTheNetworkTheUserEnters() {
        val screen = connectedScreen()
        screen.dispatch(ChangeWiFiAction.WiFiFormAction(WiFiDetailsAction.PasswordUpdated("correct horse")))
        // Waits for the typed password to reach the form state before asserting that the submit
        // button is enabled.
        val form = (screen.awaitState { (it.childViewState as? ChangeWiFiChildState.WiFiDetails)?.state?.password == "correct horse" }
            .childViewState as ChangeWiFiChildState.WiFiDetails).state
        assertTrue(form.submitButton.isEnabled)

        // The SSID is sent wrapped in quotes, yet the device must end up on Home. The fake looks
        // up the decoded SSID in networksInRange exactly, so a quoted SSID reaching it would give
        // status 2 and leave joinedNetwork null.
        screen.dispatch(ChangeWiFiAction.ConnectWiFi("\"Home\"", "correct horse"))
        screen.awaitState { it.childViewState == ChangeWiFiChildState.Success }
        assertEquals("Home", device.joinedNetwork)
        screen.close()
    }

    /** A wrong password leaves the device off the network and the form says so, ready for another try. */
    @Test
    fun wrongPasswordIsReportedOnTheForm() {
        val screen = connectedScreen()
        // battery staple is not Home's password, so the fake stores status 3. readWifiStatus
        // returns that status, and the form shows it as InvalidPasswordFailure.
        screen.dispatch(ChangeWiFiAction.ConnectWiFi("Home", "battery staple"))
        val failed = screen.awaitState {
            (it.childViewState as? ChangeWiFiChildState.WiFiDetails)?.state?.connectivityState is ConnectionStatus.ErrorStatus
        }.childViewState as ChangeWiFiChildState.WiFiDetails
        assertEquals(WifiFailure.InvalidPasswordFailure, (failed.state.connectivityState as ConnectionStatus.ErrorStatus).failure)
        // joinedNetwork is set only in the fake's JOINED branch.
        assertEquals(null, device.joinedNetwork)
        screen.close()
    }
}
