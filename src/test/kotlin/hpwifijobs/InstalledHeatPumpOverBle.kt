package hpwifijobs

import androidx.bluetooth.GattClientScope
import app.ble.BleFailure
import app.ble.BleWriteData
import app.ble.BluetoothDeviceHandler
import app.ble.CharacteristicReadFailedException
import app.ble.ScanTimeoutException
import java.util.UUID
import kotlin.time.Duration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

/**
 * FAKE of what is outside the app: an installed heat pump's controller, on the Wi-Fi network [joinedSsid], as the
 * phone's Bluetooth stack reaches it, at the app's BLE boundary (app.ble.BluetoothDeviceHandler, which the app
 * implements over the platform's GATT client, which Robolectric does not have). It advertises as [advertisedName],
 * answers its status characteristic, and moves to one of the Wi-Fi [networks] it can see (SSID to password) when sent
 * the right credentials (status byte 1); it stays on its network and answers 2 for an SSID it cannot see, 3 for a wrong
 * password. [dropConnection] ends the Bluetooth link as the platform reports it (the app's waitForDisconnection flow
 * emits true and completes); the next connection starts a new link.
 */
class InstalledHeatPumpOverBle(
    private val advertisedName: String,
    joinedSsid: String,
    private val networks: Map<String, String>,
) : BluetoothDeviceHandler {
    private val wifiService = UUID.fromString("cd6651c7-1ffe-489c-b8f0-7b22701f7648")
    private val statusCharacteristic = UUID.fromString("c7ae5e60-64ff-42b6-9ff5-b70cb1d7594d")

    @Volatile var paired = false
        private set
    @Volatile var joinedSsid: String = joinedSsid
        private set
    @Volatile private var pendingStatus: Byte = 0
    private val disconnected = MutableStateFlow(false)

    override fun getGattClient(): GattClientScope? = null

    override fun getPeripheral(): BleFailure? = null

    @Volatile var connections = 0
        private set

    /** The heat pump goes out of Bluetooth range. */
    fun dropConnection() {
        disconnected.value = true
    }

    override suspend fun connectAndDiscover(services: List<UUID>, gattDeviceName: String, timeout: Duration) {
        if (gattDeviceName != advertisedName) throw ScanTimeoutException(gattDeviceName, timeout)
        disconnected.value = false
        connections++
    }

    override suspend fun waitForDisconnection(delay: Duration): Flow<Boolean> = flow {
        emit(disconnected.first { it })
    }

    override suspend fun writeWifiCredentials(serviceUuid: UUID, ssidData: BleWriteData, passData: BleWriteData, commandData: BleWriteData, timeout: Duration) {
        check(serviceUuid == wifiService)
        val ssid = ssidData.value.decodeToString()
        val password = passData.value.decodeToString()
        val known = networks[ssid]
        pendingStatus = when (known) {
            null -> 2
            password -> 1
            else -> 3
        }.toByte()
        if (known == password) joinedSsid = ssid
    }

    override suspend fun pairToDevice(pairingTimeout: Duration?) {
        paired = true
    }

    override suspend fun readCharacteristic(serviceUuid: UUID, charUuid: UUID, timeout: Duration): ByteArray = when {
        serviceUuid == wifiService && charUuid == statusCharacteristic -> byteArrayOf(1)
        else -> throw CharacteristicReadFailedException(charUuid.toString())
    }

    override suspend fun writeCharacteristic(
        deviceName: String, gattClient: GattClientScope?, serviceUuid: UUID, characteristicUuid: UUID, value: ByteArray, timeout: Duration,
    ) = error("changing the Wi-Fi writes no other characteristic")

    override suspend fun readWifiStatus(serviceUuid: UUID, charUuid: UUID, maxDuration: Duration, statusTimeout: Duration): Byte = pendingStatus
}
