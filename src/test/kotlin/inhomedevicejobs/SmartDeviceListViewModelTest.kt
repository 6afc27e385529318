package inhomedevicejobs

import app.analytics4.AnalyticsScreen
import app.analytics4.CompositeAnalyticsProvider
import app.ble.ConnectionState
import app.ble.Device
import app.ble.DeviceId
import app.ble.SearchState
import app.devices2.DeviceType
import faq.Email
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import smartdevice.devicelist.SmartDeviceListViewModel
import smartdevice.email.PopulateSmartDeviceEmail
import testsupport.ScreenViewModelRunner

/** The device list of the in-home display's set-up, built by SmartDeviceListViewModel.Factory as the DI module does. */
@RunWith(RobolectricTestRunner::class)
class SmartDeviceListViewModelTest {
    /**
     * J100 (Bluetooth step): the set-up searches for in-home displays nearby, lists the ones found, and connects to
     * the one the user picks. (The start screen and the provisioning step are not covered: see the report.)
     */
    @Test
    fun displaysNearbyAreListedAndThePickedOneConnects() {
        val kitchen = Device("C0:FF:EE:00:00:01", rssi = -48)
        val hall = Device("C0:FF:EE:00:00:02", rssi = -71)
        val session = FakeBleSession(mapOf(kitchen to "IHD-0001", hall to "IHD-0002"))
        val factory = SmartDeviceListViewModel.Factory(session, PopulateSmartDeviceEmail(), CompositeAnalyticsProvider(emptyList()))
        val screen = ScreenViewModelRunner(
            factory.create(
                deviceType = DeviceType.OHM,
                analyticsScreen = AnalyticsScreen.OHMSetupDeviceList,
                emailAddress = Email.Address("support@supplier.example"),
                emailSubject = Email.Subject("In-home display set-up"),
                emailBody = { version, api, maker, model, id -> Email.Body("$version $api $maker $model $id") },
            ),
        )

        val listed = screen.awaitState { it.devices.isNotEmpty() }
        assertEquals(SearchState.Completed, listed.deviceSearchState)
        // Weakest signal first, as the app's scanner lists them.
        assertEquals(listOf(hall, kitchen), listed.devices)

        screen.dispatch(SmartDeviceListViewModel.Event.DeviceSelected(kitchen))
        val connected = screen.awaitState { it.connectedDevice != null }
        assertEquals(kitchen, connected.connectedDevice)
        assertEquals(ConnectionState.Connected(kitchen), connected.deviceConnectionState)
        assertEquals(DeviceId("IHD-0001"), session.device?.deviceId)
        assertEquals("connect C0:FF:EE:00:00:01", session.log.last())
        screen.close()
    }
}
