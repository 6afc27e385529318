package inhomedevicejobs

import app.ble.BleSession
import app.ble.CertificateBundle
import app.ble.ConnectionState
import app.ble.Device
import app.ble.DeviceEvent
import app.ble.DeviceId
import app.ble.DeviceStateHolderImpl
import app.ble.PaymentType
import app.ble.ProgressTracker
import app.ble.ProgressTrackerImpl
import app.ble.SearchState
import app.ble.WifiStateStore
import app.ble.WifiStateStoreImpl
import java.util.concurrent.CopyOnWriteArrayList

/**
 * FAKE of the device outside the app: in-home displays advertising over Bluetooth LE within range, standing in at
 * the app's own BLE boundary, app.ble.BleSession (the session the set-up view models call; the app's implementation,
 * BleWifiDeviceManager, drives Android's Bluetooth scanner and GATT, which Robolectric does not have). It reports
 * through the app's own event holders (DeviceStateHolderImpl, ProgressTrackerImpl, WifiStateStoreImpl) what
 * BleWifiDeviceManager reports: a search resets the search state and lists the advertising devices, weakest signal
 * first; connecting reads the device's name and reports it connected. Everything above it is the app's own code.
 */
class FakeBleSession(
    /** Devices advertising the broadcast name the app scans for, each with the name it answers when connected. */
    private val inRange: Map<Device, String>,
) : BleSession {
    override var device: Device? = null
    override val connectionState: PaymentType = DeviceStateHolderImpl(DeviceEvent.SearchStateChanged(SearchState.Idle))
    override val events: ProgressTracker = ProgressTrackerImpl()
    override val scanState: WifiStateStore = WifiStateStoreImpl()

    /** What the app asked of the session, in order: "search", "connect <address>". */
    val log: MutableList<String> = CopyOnWriteArrayList()

    override fun startBroadcastSearch(broadcastName: String) {
        log += "search"
        connectionState.setSearchState(SearchState.Idle)
        if (inRange.isNotEmpty()) connectionState.setScannedDevices(inRange.keys.sortedBy { it.rssi })
    }

    override fun stopBroadcastSearch(broadcastName: String) {
        connectionState.setSearchState(SearchState.Idle)
        startBroadcastSearch(broadcastName)
    }

    override fun connectDevice(device: Device) {
        log += "connect ${device.address}"
        connectionState.setConnectionState(ConnectionState.Connecting)
        val name = inRange[device]
        if (name == null) {
            connectionState.setConnectionState(ConnectionState.Failed)
            return
        }
        this.device = device.copy(deviceId = DeviceId(name))
        connectionState.setConnectionState(ConnectionState.Connected(device))
    }

    override fun readCharacteristic(characteristic: String) {
        log += "read $characteristic"
    }

    override fun writeWifiCredentials(ssid: String, password: String) {
        log += "credentials $ssid"
    }

    override suspend fun writeCertificate(certificate: CertificateBundle) {
        log += "certificate"
    }

    override fun close() {
        device = null
        connectionState.setConnectionState(ConnectionState.Disconnected)
    }
}
