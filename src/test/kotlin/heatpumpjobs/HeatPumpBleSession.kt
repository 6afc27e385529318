package heatpumpjobs

import app.ble.BleSession
import app.ble.CertificateBundle
import app.ble.ConnectionState
import app.ble.Device
import app.ble.DeviceEvent
import app.ble.DeviceStateHolderImpl
import app.ble.PaymentType
import app.ble.ProgressTracker
import app.ble.ProgressTrackerImpl
import app.ble.WifiStateStore
import app.ble.WifiStateStoreImpl
import app.ble.WriteProgressState
import java.util.concurrent.CopyOnWriteArrayList

/**
 * FAKE of the device outside the app: a heat pump's controller already connected over Bluetooth LE (the onboarding
 * steps before provisioning connect it), standing in at the app's own BLE boundary, app.ble.BleSession (the app's
 * implementation, BleWifiDeviceManager, drives Android's GATT, which Robolectric does not have). It reports through
 * the app's own stores (DeviceStateHolderImpl, ProgressTrackerImpl, WifiStateStoreImpl) what BleWifiDeviceManager
 * reports: reading the serial characteristic hands the device's signed nonce details ([nonceDetailsJson], made by the
 * device) to setErrorMessage, as its onErrorMessageRead does; writing a certificate sets the progress to the number of
 * characteristics, writes each (id, bytes) of the certificate's tokenDigests in order and reports the result. The
 * device keeps the chunks written to it until "Done".
 */
class HeatPumpBleSession(connected: Device, private val nonceDetailsJson: String) : BleSession {
    private val serialCharacteristic = "c56575a9-0b2b-4ba3-8e93-ec23d529dc2a"
    private val doneCharacteristic = "423103c5-b8c5-4416-93ff-ae82705a0ea2"

    override var device: Device? = connected
    override val connectionState: PaymentType = DeviceStateHolderImpl(DeviceEvent.ConnectionStateUpdated(ConnectionState.Connected(connected)))
    override val events: ProgressTracker = ProgressTrackerImpl()
    override val scanState: WifiStateStore = WifiStateStoreImpl()

    /** Characteristic ids the app wrote, in order. */
    val writtenCharacteristics: MutableList<String> = CopyOnWriteArrayList()
    private val chunks: MutableList<ByteArray> = CopyOnWriteArrayList()
    @Volatile private var certificateComplete = false

    /** The provisioning configuration the app wrote, once it has written all of it. */
    val provisioningConfiguration: String? get() = if (certificateComplete) chunks.joinToString("") { it.decodeToString() } else null

    override fun readCharacteristic(characteristic: String) {
        if (characteristic == serialCharacteristic) connectionState.setErrorMessage(nonceDetailsJson)
    }

    override suspend fun writeCertificate(certificate: CertificateBundle) {
        val characteristics = certificate.tokenDigests
        events.setProgressState(WriteProgressState(0f, characteristics.size.toFloat(), 1f))
        for ((id, value) in characteristics) {
            writtenCharacteristics += id
            if (id == doneCharacteristic) certificateComplete = true else chunks += value
        }
        connectionState.setCertificateResult(true)
        events.resetProgress()
    }

    override fun startBroadcastSearch(broadcastName: String) = error("the heat pump is already connected")

    override fun stopBroadcastSearch(broadcastName: String) = error("the heat pump is already connected")

    override fun connectDevice(device: Device) = error("the heat pump is already connected")

    override fun writeWifiCredentials(ssid: String, password: String) = error("the heat pump is already on Wi-Fi")

    override fun close() {
        device = null
        connectionState.setConnectionState(ConnectionState.Disconnected)
    }
}
