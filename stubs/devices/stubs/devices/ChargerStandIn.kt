// Stand-in for the own-brand EV charger (a device, not rebuilt here): what the app's own Bluetooth code sees of it
// through the androidx.bluetooth stand-in when the setting `app.ble.devices` names this class. Written from the app's
// callers (app/bluetooth/ChargerBluetoothDeviceManagerImpl, ProvisioningCharacteristics.kt): its name, its setup
// service (serial number, network type, device UUID, Wi-Fi name, password, command and status) and its OCPP service
// (central system address, login, start and status). See README, "stubs/".
package stubs.devices

import androidx.bluetooth.GattCharacteristic
import androidx.bluetooth.GattService
import androidx.bluetooth.Peripheral
import java.util.UUID

/**
 * The seed's charger (device UUID and serial number as in seed.json's charger credentials), on Wi-Fi by its network
 * type, with the Wi-Fi networks of [networks] (name to password) in its reach. Written a network's name and password
 * and then the command, it joins that network: its Wi-Fi status reads 0 (joined), 2 (no such network) or 3 (wrong
 * password). Written its OCPP login (central system address, charge point id, authorization key) and the start byte 1,
 * it logs in to its central system once it is on a network: its OCPP status reads 1.
 */
class ChargerStandIn(
    private val serialNumber: String = "OCP-000123",
    private val deviceUuid: String = "6f1d2c3b-0000-4000-8000-00000000c001",
    private val networks: Map<String, String> = mapOf(NETWORK to NETWORK_PASSWORD),
) : Peripheral {
    override val name = "OCTO-EV-Charger"
    override val address = "C0:FF:EE:00:C0:01"
    override val services = listOf(
        GattService(SETUP, (0x1501..0x1508).map { GattCharacteristic(uuid(SETUP_BASE, it), 0) }),
        GattService(OCPP, (0x1701..0x1705).map { GattCharacteristic(uuid(OCPP_BASE, it), 0) }),
    )

    private val written = mutableMapOf<UUID, ByteArray>()

    /** The network the charger has joined, or null. */
    @Volatile var network: String? = null
        private set

    /** The OCPP login it took: charge point id, authorization key, central system address; null before. */
    @Volatile var ocppLogin: Triple<String, String, String>? = null
        private set

    private var wifiStatus: Byte = CONNECTING

    @Synchronized
    override fun read(service: UUID, characteristic: UUID): ByteArray = when (characteristic) {
        uuid(SETUP_BASE, 0x1501) -> serialNumber.encodeToByteArray()
        uuid(SETUP_BASE, 0x1504) -> byteArrayOf(WIFI)
        uuid(SETUP_BASE, 0x1506) -> byteArrayOf(wifiStatus)
        uuid(SETUP_BASE, 0x1508) -> deviceUuid.encodeToByteArray()
        uuid(OCPP_BASE, 0x1703) -> byteArrayOf(if (ocppLogin != null) 1 else 0)
        else -> written[characteristic] ?: ByteArray(0)
    }

    @Synchronized
    override fun write(service: UUID, characteristic: UUID, value: ByteArray) {
        written[characteristic] = value
        when (characteristic) {
            // The command: join the network last written.
            uuid(SETUP_BASE, 0x1505) -> {
                val ssid = text(uuid(SETUP_BASE, 0x1502))
                wifiStatus = when (networks[ssid]) {
                    null -> NO_SUCH_NETWORK
                    text(uuid(SETUP_BASE, 0x1503)) -> JOINED.also { network = ssid }
                    else -> WRONG_PASSWORD
                }
            }
            // Start: log in to the central system with the login written, reachable only over a network.
            uuid(OCPP_BASE, 0x1702) -> if (value.contentEquals(byteArrayOf(1)) && network != null) {
                val login = Triple(text(uuid(OCPP_BASE, 0x1704)), text(uuid(OCPP_BASE, 0x1705)), text(uuid(OCPP_BASE, 0x1701)))
                if (login.toList().none { it.isEmpty() }) ocppLogin = login
            }
        }
    }

    private fun text(characteristic: UUID) = written[characteristic]?.decodeToString().orEmpty()

    companion object {
        /** The Wi-Fi network the charger can reach, and its password. */
        const val NETWORK = "Lovelace Home"
        const val NETWORK_PASSWORD = "analytical-engine"

        private const val SETUP_BASE = "-daa9-4ab7-90a0-43b51ec1ca3b"
        private const val OCPP_BASE = "-7cf4-4dfb-8bda-6c3f227d23a3"
        private val SETUP = uuid(SETUP_BASE, 0x1500)
        private val OCPP = uuid(OCPP_BASE, 0x1700)
        private const val WIFI: Byte = 0
        private const val JOINED: Byte = 0
        private const val CONNECTING: Byte = 1
        private const val NO_SUCH_NETWORK: Byte = 2
        private const val WRONG_PASSWORD: Byte = 3

        private fun uuid(base: String, short: Int) = UUID.fromString("%08x%s".format(short, base))
    }
}
