package chargeronboardingjobs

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
 * FAKE of the device outside the app: an own-brand EV charger in Bluetooth range, standing in at the app's own BLE
 * boundary, app.ble.BluetoothDeviceHandler (the interface ChargerBluetoothDeviceManagerImpl calls; the app's
 * BluetoothDeviceHandlerImpl drives Android's Bluetooth stack, which Robolectric does not have). Everything above it
 * is the app's own code.
 *
 * The charger answers as the charger does: it can be found and paired while [inRange]; it reads its serial number,
 * device UUID and network type (a NetworkType data value) from its setup service; it joins a Wi-Fi network
 * from [networksInRange] (SSID to password) when sent that network's SSID and password, its Wi-Fi status byte then
 * reading 1 (joined), 2 (no such network) or 3 (wrong password); it takes its OCPP login (charge point id,
 * authorization key, central system URL) on its provisioning service, and once told to start it logs in to that
 * server, its OCPP status byte then reading 1.
 */
class FakeBleCharger(
    serialNumber: String,
    deviceUuid: String,
    networkType: Byte,
    var inRange: Boolean = true,
    private val networksInRange: Map<String, String> = emptyMap(),
) : BluetoothDeviceHandler {
    private val characteristics = mutableMapOf(
        SERIAL_NUMBER to serialNumber.encodeToByteArray(),
        DEVICE_UUID to deviceUuid.encodeToByteArray(),
        NETWORK_TYPE to byteArrayOf(networkType),
    )

    /** The network the charger has joined, or null. */
    @Volatile var joinedNetwork: String? = null
        private set

    /** The OCPP login the charger was given: charge point id, authorization key, central system URL; null before. */
    @Volatile var ocppLogin: Triple<String, String, String>? = null
        private set

    /** What the app did, in order: "connect", "pair", "credentials <ssid>", "ocpp <charge point id>", ... */
    val log: MutableList<String> = CopyOnWriteArrayList()

    private val connected = MutableStateFlow(false)
    private var lastWifiStatus: Byte = 0

    /** The charger is switched off or goes out of range: the Bluetooth link drops. */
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

    override suspend fun pairToDevice(pairingTimeout: Duration?) {
        log += "pair"
    }

    override suspend fun waitForDisconnection(delay: Duration): Flow<Boolean> = connected.takeWhile { it }

    override suspend fun writeWifiCredentials(serviceUuid: UUID, ssidData: BleWriteData, passData: BleWriteData, commandData: BleWriteData, timeout: Duration) {
        val ssid = ssidData.value.decodeToString()
        log += "credentials $ssid"
        lastWifiStatus = when (networksInRange[ssid]) {
            null -> 2
            passData.value.decodeToString() -> 1.toByte().also { joinedNetwork = ssid }
            else -> 3
        }
    }

    override suspend fun readWifiStatus(serviceUuid: UUID, charUuid: UUID, maxDuration: Duration, statusTimeout: Duration): Byte = lastWifiStatus

    override suspend fun readCharacteristic(serviceUuid: UUID, charUuid: UUID, timeout: Duration): ByteArray =
        characteristics[charUuid] ?: throw CharacteristicNotFoundException(charUuid)

    override suspend fun writeCharacteristic(
        deviceName: String, gattClient: androidx.bluetooth.GattClientScope?, serviceUuid: UUID, characteristicUuid: UUID, value: ByteArray, timeout: Duration,
    ) {
        characteristics[characteristicUuid] = value
        if (characteristicUuid == OCPP_START && value.contentEquals(byteArrayOf(1))) {
            val login = Triple(text(OCPP_USERNAME), text(OCPP_PASSWORD), text(OCPP_SERVER_URL))
            ocppLogin = login
            log += "ocpp ${login.first}"
            // Logged in to its central system: the status reads connected.
            characteristics[OCPP_STATUS] = byteArrayOf(1)
        }
    }

    private fun text(uuid: UUID) = characteristics[uuid]?.decodeToString().orEmpty()

    companion object {
        private val SERIAL_NUMBER = UUID.fromString("00001501-daa9-4ab7-90a0-43b51ec1ca3b")
        private val NETWORK_TYPE = UUID.fromString("00001504-daa9-4ab7-90a0-43b51ec1ca3b")
        private val DEVICE_UUID = UUID.fromString("00001508-daa9-4ab7-90a0-43b51ec1ca3b")
        private val OCPP_SERVER_URL = UUID.fromString("00001701-7cf4-4dfb-8bda-6c3f227d23a3")
        private val OCPP_START = UUID.fromString("00001702-7cf4-4dfb-8bda-6c3f227d23a3")
        private val OCPP_STATUS = UUID.fromString("00001703-7cf4-4dfb-8bda-6c3f227d23a3")
        private val OCPP_USERNAME = UUID.fromString("00001704-7cf4-4dfb-8bda-6c3f227d23a3")
        private val OCPP_PASSWORD = UUID.fromString("00001705-7cf4-4dfb-8bda-6c3f227d23a3")
    }
}
