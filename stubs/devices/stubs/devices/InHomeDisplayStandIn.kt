// A plain stand-in for the in-home display (a device, not rebuilt here), in range of the androidx.bluetooth stand-in
// when the setting `app.ble.devices` names this class. It is what the app's own callers expect of it
// (devicemanagement2.OBROVELBluetoothDeviceManagerImpl, app.ble.BleWifiDeviceManager): it advertises as
// "OCTO-CADLITE" and serves one GATT service with its consumer device id, the Wi-Fi name, password and connection
// request, the Wi-Fi status and the last error message. Sent the name (quoted or not, as the phone reports it) and password of a network in range (the
// setting `app.ihd.networks`, "name=password,..."; else [HOME_NETWORK]) it joins it and its status reads 0; an
// unknown name reads 2 and a wrong password 3. Provisioned, it takes its certificate as the app writes it: the parts of
// the certificate's text (a JSON object with the PEM and private key) one characteristic each, in order, then their
// fingerprint (the SHA-256 of PEM and key, hex); it keeps the certificate when the fingerprint matches what it was sent.
// See README, "stubs/".
package stubs.devices

import androidx.bluetooth.GattCharacteristic
import androidx.bluetooth.GattService
import androidx.bluetooth.Peripheral
import java.security.MessageDigest
import java.util.UUID

class InHomeDisplayStandIn : Peripheral {
    override val name = "OCTO-CADLITE"
    override val address = "C0:FF:EE:00:00:01"
    override val services = listOf(GattService(SERVICE, (listOf(DEVICE_ID, SSID, PASSWORD, CONNECT, STATUS, ERROR) + PARTS + FINGERPRINT).map { GattCharacteristic(it, READ or WRITE) }))

    private val values = mutableMapOf(DEVICE_ID to "00-1A-2B-3C-4D-5E-6F-71".toByteArray(), STATUS to byteArrayOf(1), ERROR to ByteArray(0))

    /** The network the display has joined, or null. */
    @Volatile var joinedNetwork: String? = null
        private set

    /** The certificate (PEM) the display was provisioned with, or null. */
    @Volatile var certificate: String? = null
        private set

    override fun read(service: UUID, characteristic: UUID): ByteArray =
        synchronized(values) { values[characteristic] } ?: throw IllegalArgumentException("No characteristic $characteristic")

    override fun write(service: UUID, characteristic: UUID, value: ByteArray) {
        synchronized(values) {
            values[characteristic] = value
            if (characteristic == FINGERPRINT) return provision(value.decodeToString())
            if (characteristic != CONNECT) return
            val ssid = values[SSID]?.decodeToString()?.trim('"')
            val networks = System.getProperty("app.ihd.networks", HOME_NETWORK).split(',').associate { it.substringBefore('=') to it.substringAfter('=') }
            val status = when (networks[ssid]) {
                null -> 2
                values[PASSWORD]?.decodeToString() -> 0.also { joinedNetwork = ssid }
                else -> 3
            }
            values[STATUS] = byteArrayOf(status.toByte())
            values[ERROR] = if (status == 0) ByteArray(0) else "Could not join $ssid".toByteArray()
        }
    }

    /** The parts written so far make the certificate's text; it is kept when [fingerprint] is that of its PEM and key. */
    private fun provision(fingerprint: String) {
        val text = PARTS.mapNotNull { values.remove(it)?.decodeToString() }.joinToString("")
        fun field(name: String) = Regex("\"$name\": \"([^\"]*)\"").find(text)?.groupValues?.get(1)
        val pem = field("pem") ?: return
        val key = field("PrivateKey") ?: return
        val digest = MessageDigest.getInstance("SHA-256").digest((pem + key).toByteArray()).joinToString("") { "%02x".format(it) }
        if (digest == fingerprint) certificate = pem
    }

    companion object {
        /** The network in range when the setting names none. */
        const val HOME_NETWORK = "Home Wi-Fi=correct horse"

        private const val READ = 0x02
        private const val WRITE = 0x08
        val SERVICE: UUID = UUID.fromString("cd6651c7-1ffe-489c-b8f0-7b22701f7648")
        private val DEVICE_ID = UUID.fromString("c7ae5e60-64ff-42b6-9ff5-b70cb1d7594d")
        private val SSID = UUID.fromString("24d8e744-0ead-486c-9da1-ec284a84f769")
        private val PASSWORD = UUID.fromString("aed41249-73ba-4a64-bd77-c22f734e05e9")
        private val CONNECT = UUID.fromString("5c865759-1aad-4130-8379-440264fc4b1c")
        private val STATUS = UUID.fromString("91759915-d044-46c5-ab5b-eeb2eec1f034")
        private val ERROR = UUID.fromString("c56575a9-0b2b-4ba3-8e93-ec23d529dc2a")
        private val PARTS = listOf(
            "34ecffc5-1c3e-49cf-940b-e6b378ff56b0", "c1042f9d-f153-4dcf-9711-dc2a28542c18", "6b3d68b8-431d-4640-bfbe-5e6c60d86101",
            "305c00ac-3c34-423d-9ad9-d714378be3aa", "f812a59e-61ce-439e-9399-0f8d6f1b1b0a", "fc521767-b41c-43be-a152-0778b0e7e06b",
        ).map(UUID::fromString)
        private val FINGERPRINT = UUID.fromString("423103c5-b8c5-4416-93ff-ae82705a0ea2")
    }
}
