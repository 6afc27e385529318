// A plain stand-in for the own heat pump's Bluetooth hub (a device, not rebuilt here), in range of the androidx.bluetooth
// stand-in when the setting `app.ble.devices` names this class. Written from the app's own caller
// (devicemanagement.BluetoothDeviceManagerImpl): it advertises as "OCTO-COSYHUB" and serves one GATT service with its
// status, its signed nonce details (on the serial number's characteristic), the Wi-Fi name, password and connection
// request, the Wi-Fi status, and the provisioning certificate's parts. See README, "stubs/".
package stubs.devices

import androidx.bluetooth.GattCharacteristic
import androidx.bluetooth.GattService
import androidx.bluetooth.Peripheral
import java.util.UUID

/**
 * The hub, with the Wi-Fi networks of [networks] (name to password) in its reach: the home's network, the charger's.
 * Written a network's name (quoted or not, as the phone reports it) and password and then the connection request, it
 * joins that network: its Wi-Fi status reads 0 (joined), 2 (no such network) or 3 (wrong password). Each read of its
 * serial number's characteristic gives its signed nonce details (its EUI [EUI], the time, a new nonce and their
 * signature), which the backend takes to issue its certificate. Each certificate part written is kept, in order
 * ([certificate]).
 */
class HeatPumpHubStandIn(
    private val networks: Map<String, String> = mapOf(ChargerStandIn.NETWORK to ChargerStandIn.NETWORK_PASSWORD),
) : Peripheral {
    override val name = "OCTO-COSYHUB"
    override val address = "C0:FF:EE:00:4B:01"

    private val written = mutableMapOf<UUID, ByteArray>()

    /** The network the hub has joined, or null. */
    @Volatile var network: String? = null
        private set

    /** The certificate parts written, by characteristic, in order. */
    val certificate: MutableList<Pair<UUID, ByteArray>> = java.util.concurrent.CopyOnWriteArrayList()

    private var wifiStatus: Byte = 1

    private var nonces = 0

    override val services = listOf(GattService(SERVICE, (FIXED + CERTIFICATE).map { GattCharacteristic(it, 0x0A) }))

    @Synchronized
    override fun read(service: UUID, characteristic: UUID): ByteArray = when (characteristic) {
        STATUS -> byteArrayOf(1)
        SERIAL -> nonceDetails().encodeToByteArray()
        WIFI_STATUS -> byteArrayOf(wifiStatus)
        else -> written[characteristic] ?: ByteArray(0)
    }

    @Synchronized
    override fun write(service: UUID, characteristic: UUID, value: ByteArray) {
        if (characteristic in CERTIFICATE) {
            certificate += characteristic to value
            return
        }
        written[characteristic] = value
        if (characteristic != CONNECT) return
        val ssid = written[SSID]?.decodeToString()?.trim('"')
        wifiStatus = when (networks[ssid]) {
            null -> 2
            written[PASSWORD]?.decodeToString() -> 0.also { network = ssid }
            else -> 3
        }.toByte()
    }

    private fun nonceDetails(): String {
        val timestamp = System.currentTimeMillis() / 1000
        val nonce = "n-${++nonces}"
        val signature = java.util.Base64.getEncoder().encodeToString("$EUI|$timestamp|$nonce".encodeToByteArray())
        return """{"eui":"$EUI","timestamp":$timestamp,"nonce":"$nonce","signature":"$signature"}"""
    }

    companion object {
        const val EUI = "hp-euid-2"

        val SERVICE: UUID = UUID.fromString("cd6651c7-1ffe-489c-b8f0-7b22701f7648")
        private val STATUS = UUID.fromString("c7ae5e60-64ff-42b6-9ff5-b70cb1d7594d")
        private val SERIAL = UUID.fromString("c56575a9-0b2b-4ba3-8e93-ec23d529dc2a")
        private val SSID = UUID.fromString("24d8e744-0ead-486c-9da1-ec284a84f769")
        private val PASSWORD = UUID.fromString("aed41249-73ba-4a64-bd77-c22f734e05e9")
        private val CONNECT = UUID.fromString("5c865759-1aad-4130-8379-440264fc4b1c")
        private val WIFI_STATUS = UUID.fromString("91759915-d044-46c5-ab5b-eeb2eec1f034")
        private val FIXED = listOf(STATUS, SERIAL, SSID, PASSWORD, CONNECT, WIFI_STATUS)

        /** The certificate's parts, one characteristic each (the app's devicemanagement.NonceRegistry), then its end ("Done"). */
        private val CERTIFICATE = (devicemanagement.NonceRegistry.knownNonces + "423103c5-b8c5-4416-93ff-ae82705a0ea2").map(UUID::fromString)
    }
}
