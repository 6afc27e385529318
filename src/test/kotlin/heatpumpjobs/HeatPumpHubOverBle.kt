package heatpumpjobs

import androidx.bluetooth.GattClientScope
import app.ble.BleFailure
import app.ble.BleWriteData
import app.ble.BluetoothDeviceHandler
import app.ble.CharacteristicReadFailedException
import app.ble.ScanTimeoutException
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.time.Duration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Fake of what is outside the app: a new heat pump's controller as the phone's Bluetooth stack reaches it, at the app's
 * BLE boundary (app.ble.BluetoothDeviceHandler, which the app implements over the platform's GATT client). It
 * advertises as [advertisedName], answers its status characteristic, gives its signed nonce details ([nonceDetailsJson],
 * made by the device) on its serial characteristic, joins one of the Wi-Fi [networks] (SSID to password) when sent the
 * right credentials (status byte 1; 2 for an unknown SSID, 3 for a wrong password) and keeps the certificate chunks
 * written to it until "Done".
 */
class HeatPumpHubOverBle(
    private val advertisedName: String,
    private val nonceDetailsJson: String,
    private val networks: Map<String, String>,
) : BluetoothDeviceHandler {
    private val wifiService = UUID.fromString("cd6651c7-1ffe-489c-b8f0-7b22701f7648")
    private val statusCharacteristic = UUID.fromString("c7ae5e60-64ff-42b6-9ff5-b70cb1d7594d")
    private val serialCharacteristic = UUID.fromString("c56575a9-0b2b-4ba3-8e93-ec23d529dc2a")
    private val doneCharacteristic = UUID.fromString("423103c5-b8c5-4416-93ff-ae82705a0ea2")

    @Volatile var paired = false
        private set
    @Volatile var joinedSsid: String? = null
        private set
    @Volatile private var pendingStatus: Byte = 0
    private val disconnected = MutableStateFlow(false)
    private val chunks: MutableList<ByteArray> = CopyOnWriteArrayList()
    @Volatile private var certificateComplete = false

    /** The provisioning configuration the app wrote, once it has written all of it. */
    val provisioningConfiguration: String? get() = if (certificateComplete) chunks.joinToString("") { it.decodeToString() } else null

    override fun getGattClient(): GattClientScope? = null

    override fun getPeripheral(): BleFailure? = null

    override suspend fun connectAndDiscover(services: List<UUID>, gattDeviceName: String, timeout: Duration) {
        if (gattDeviceName != advertisedName) throw ScanTimeoutException(gattDeviceName, timeout)
    }

    override suspend fun waitForDisconnection(delay: Duration): Flow<Boolean> = disconnected

    override suspend fun writeWifiCredentials(serviceUuid: UUID, ssidData: BleWriteData, passData: BleWriteData, commandData: BleWriteData, timeout: Duration) {
        check(serviceUuid == wifiService)
        val ssid = ssidData.value.decodeToString()
        val known = networks[ssid]
        if (known != null && known == passData.value.decodeToString()) joinedSsid = ssid
        pendingStatus = when (known) {
            null -> 2
            passData.value.decodeToString() -> 1
            else -> 3
        }.toByte()
    }

    override suspend fun pairToDevice(pairingTimeout: Duration?) {
        paired = true
    }

    override suspend fun readCharacteristic(serviceUuid: UUID, charUuid: UUID, timeout: Duration): ByteArray = when {
        serviceUuid != wifiService -> throw CharacteristicReadFailedException(charUuid.toString())
        charUuid == statusCharacteristic -> byteArrayOf(if (joinedSsid != null) 1 else 0)
        charUuid == serialCharacteristic -> nonceDetailsJson.encodeToByteArray()
        else -> throw CharacteristicReadFailedException(charUuid.toString())
    }

    override suspend fun writeCharacteristic(
        deviceName: String, gattClient: GattClientScope?, serviceUuid: UUID, characteristicUuid: UUID, value: ByteArray, timeout: Duration,
    ) {
        check(serviceUuid == wifiService && joinedSsid != null) { "the hub takes a certificate only once it is on Wi-Fi" }
        if (characteristicUuid == doneCharacteristic) certificateComplete = true else chunks += value
    }

    override suspend fun readWifiStatus(serviceUuid: UUID, charUuid: UUID, maxDuration: Duration, statusTimeout: Duration): Byte = pendingStatus
}
