package inhomedevicejobs

import app.ble.BleFailure
import app.ble.BleWriteData
import app.ble.BluetoothDeviceHandler
import app.ble.CharacteristicNotFoundException
import app.ble.ScanTimeoutException
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.time.Duration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.takeWhile

/**
 * FAKE of the device outside the app: a Wi-Fi device (in-home device or charger) within Bluetooth range, standing in
 * at the app's own BLE boundary, app.ble.BluetoothDeviceHandler (the interface the app's device managers
 * BluetoothDeviceManagerImpl and ChargerBluetoothDeviceManagerImpl call; the app's BluetoothDeviceHandlerImpl drives
 * Android's Bluetooth stack, which Robolectric does not have). Everything above it is the app's own code.
 *
 * The device answers as such a device does: it can be found and paired while [inRange]; it joins a Wi-Fi network
 * from [networksInRange] (SSID to password) when sent that network's SSID and password, and its Wi-Fi status byte
 * then reads 1 (joined), 2 (no such network) or 3 (wrong password); its other characteristics read from
 * [characteristics].
 */
class FakeBleDevice(
    var inRange: Boolean = true,
    private val networksInRange: Map<String, String> = emptyMap(),
) : BluetoothDeviceHandler {
    /** Readable characteristics by UUID. */
    val characteristics = mutableMapOf<UUID, ByteArray>()

    /** The network the device has joined, or null. */
    @Volatile var joinedNetwork: String? = null
        private set

    /** What the app did, in order: "connect", "pair", "credentials <ssid>", ... */
    val log: MutableList<String> = CopyOnWriteArrayList()

    private val connected = MutableStateFlow(false)
    private var lastStatus: Byte = 0

    /** The device goes out of range or is switched off: the link drops. */
    fun disconnect() {
        connected.value = false
    }

    override fun getGattClient(): androidx.bluetooth.GattClientScope? = null
    override fun getPeripheral(): BleFailure? = null

    override suspend fun connectAndDiscover(services: List<UUID>, gattDeviceName: String, timeout: Duration) {
        log += "connect"
        if (!inRange) throw ScanTimeoutException(gattDeviceName, timeout)
        connected.value = true
    }

    override suspend fun waitForDisconnection(delay: Duration): Flow<Boolean> = connected.takeWhile { it }

    override suspend fun writeWifiCredentials(serviceUuid: UUID, ssidData: BleWriteData, passData: BleWriteData, commandData: BleWriteData, timeout: Duration) {
        val ssid = ssidData.value.decodeToString()
        log += "credentials $ssid"
        lastStatus = when (networksInRange[ssid]) {
            null -> NO_SUCH_NETWORK
            passData.value.decodeToString() -> JOINED.also { joinedNetwork = ssid }
            else -> WRONG_PASSWORD
        }
    }

    override suspend fun pairToDevice(pairingTimeout: Duration?) {
        log += "pair"
    }

    override suspend fun readCharacteristic(serviceUuid: UUID, charUuid: UUID, timeout: Duration): ByteArray =
        characteristics[charUuid] ?: throw CharacteristicNotFoundException(charUuid)

    override suspend fun writeCharacteristic(
        deviceName: String, gattClient: androidx.bluetooth.GattClientScope?, serviceUuid: UUID, characteristicUuid: UUID, value: ByteArray, timeout: Duration,
    ) {
        characteristics[characteristicUuid] = value
    }

    override suspend fun readWifiStatus(serviceUuid: UUID, charUuid: UUID, maxDuration: Duration, statusTimeout: Duration): Byte = lastStatus

    private companion object {
        const val JOINED: Byte = 1
        const val NO_SUCH_NETWORK: Byte = 2
        const val WRONG_PASSWORD: Byte = 3
    }
}
