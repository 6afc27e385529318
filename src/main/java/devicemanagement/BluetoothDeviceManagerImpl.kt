/*
 * Runs a Wi‑Fi provisioning exchange with a BLE peripheral through the injected handler. getStatus
 * connects, pairs and reads a status characteristic, then returns an awaiter that waits on the
 * handler's disconnection flow. The other methods read or write characteristics of the same
 * service. connectWifi and getStatus retry by calling themselves, and keep their attempt counts in
 * two fields that every call on this instance shares.
 */
package devicemanagement

import app.ble.BleFailure
import app.ble.BleWriteData
import app.ble.BluetoothDeviceHandler
import app.ble.BluetoothPeripheral
import app.ble.CharacteristicReadFailedException
import app.ble.CharacteristicWriteTimeoutException
import app.ble.DisconnectionAwaiter
import app.ble.DisconnectionAwaiterImpl
import app.ble.InvalidPasswordException
import app.ble.InvalidSsidException
import app.ble.StatusReadException
import app.ble.WriteProgressState
import encoding.StringEncoders
import bluetooth.UuidUtils
import java.util.UUID
import kotlin.time.Duration.Companion.seconds

class BluetoothDeviceManagerImpl(
    private val bleHandler: BluetoothDeviceHandler
) : WifiProvisioner {

    /**
     * Failed getStatus attempts so far; set back to 0 on success and before the final failure is
     * rethrown.
     */
    private var scanRetryCount = 0
    /**
     * The same kind of count for connectWifi, but only write timeouts add to it.
     */
    private var wifiRetryCount  = 0

    /**
     * The returned awaiter runs this, so its caller stays suspended while the handler's flow is
     * being collected.
     */
    private suspend fun awaitDisconnection() {
        bleHandler.waitForDisconnection().collect {
            if (it) return@collect
        }
    }

    /**
     * Sends SSID, password and a single zero byte to three characteristics in one handler call,
     * then reads a status byte within a 60-second limit.
     */
    override suspend fun connectWifi(ssid: String, password: String) {
        try {
            val wifiServiceUuid: UUID = UuidUtils.parse("cd6651c7-1ffe-489c-b8f0-7b22701f7648")
            val ssidData = BleWriteData(
                characteristic = UuidUtils.parse("24d8e744-0ead-486c-9da1-ec284a84f769"),
                value = StringEncoders.encode(ssid).toByteArray()
            )
            val passwordData = BleWriteData(
                characteristic = UuidUtils.parse("aed41249-73ba-4a64-bd77-c22f734e05e9"),
                value = StringEncoders.encode(password).toByteArray()
            )
            val connectData = BleWriteData(
                characteristic = UuidUtils.parse("5c865759-1aad-4130-8379-440264fc4b1c"),
                value = byteArrayOf(0x00)
            )

            val flagCharUuid: UUID = UuidUtils.parse("91759915-d044-46c5-ab5b-eeb2eec1f034")

            bleHandler.writeWifiCredentials(
                wifiServiceUuid, ssidData, passwordData, connectData, timeout = 5.seconds
            )

            val statusByte = bleHandler.readWifiStatus(
                serviceUuid = wifiServiceUuid,
                charUuid = flagCharUuid,
                maxDuration = 60.seconds,
                statusTimeout = 10.seconds
            )
            // Status 2 rejects the SSID and 3 the password; any other value returns normally.
            when (statusByte.toByte()) {
                2.toByte() -> throw InvalidSsidException()
                3.toByte() -> throw InvalidPasswordException()
            }
            // Only reached when nothing was thrown, so the next call starts with a fresh retry
            // budget.
            wifiRetryCount = 0
        } catch (e: CharacteristicWriteTimeoutException) {
            // Retry the whole sequence on write timeouts, at most twice
            if (wifiRetryCount >= 2) {
                wifiRetryCount = 0
                throw e
            }
            // The first retry runs with the count at 1 and the second at 2, so a third timeout in
            // a row is rethrown, giving three attempts in all.
            wifiRetryCount++
            connectWifi(ssid = ssid, password = password)
        }
    }

    /**
     * The status value that is read is discarded, so success only means the connect, pair and read
     * steps did not throw.
     */
    @Throws(StatusReadException::class)
    override suspend fun getStatus() : DisconnectionAwaiter {
        try {
            bleHandler.connectAndDiscover(
                services = emptyList(),
                gattDeviceName = "OCTO-COSYHUB",
                timeout = 25.seconds
            )

            bleHandler.pairToDevice()

            val statusServiceUuid = UuidUtils.parse("cd6651c7-1ffe-489c-b8f0-7b22701f7648")
            val statusCharUuid = UuidUtils.parse("c7ae5e60-64ff-42b6-9ff5-b70cb1d7594d")
            bleHandler.readCharacteristic(
                serviceUuid = statusServiceUuid,
                charUuid = statusCharUuid,
                timeout = 15.seconds
            )

            scanRetryCount = 0
            // Waiting is deferred, so the caller chooses when to suspend until disconnection.
            return DisconnectionAwaiterImpl {
                awaitDisconnection()
            }
        } catch (e: Exception) {
            // Every Exception leads to a retry, whether it comes from connecting, pairing or
            // reading.
            if (scanRetryCount >= 2) {
                scanRetryCount = 0
                throw e
            }
            scanRetryCount++
            return getStatus()
        }
    }

    @Throws(CharacteristicReadFailedException::class)
    override suspend fun getSerialNumber(): String {
        // Any exception from the read becomes null here, and a null read becomes an empty string.
        val serial = runCatching {
            val serialServiceUuid = UuidUtils.parse("cd6651c7-1ffe-489c-b8f0-7b22701f7648")
            val serialCharUuid = UuidUtils.parse("c56575a9-0b2b-4ba3-8e93-ec23d529dc2a")
            String(
                bleHandler.readCharacteristic(
                    serviceUuid       = serialServiceUuid,
                    charUuid = serialCharUuid,
                    timeout = 15.seconds
                ) ?: byteArrayOf()
            )
        }.getOrNull()

        // A failed read and an empty read both end in this exception, which carries the serial
        // characteristic UUID.
        return if (!serial.isNullOrEmpty()) serial else throw CharacteristicReadFailedException("c56575a9-0b2b-4ba3-8e93-ec23d529dc2a")
    }

    /**
     * Writes each digest to its characteristic in order and reports progress after each write;
     * with no digests nothing is written and progressHandler is never called.
     */
    override suspend fun uploadCertificate(certificate: HeatpumpCertificate, progressHandler: (Long) -> Unit) {

        val writeDataList = certificate.tokenDigests.map { (uuid, value) ->
            UuidUtils.parse(uuid) to value
        }.toTypedArray()

        val state = WriteProgressState(0f , certificate.tokenDigests.size.toFloat(), 1f)
        writeDataList.forEachIndexed { index, (charId, value) ->
            bleHandler.writeCharacteristic(
                deviceName         = bleHandler.getPeripheral().let {
                    (it as? BluetoothPeripheral)?.deviceAddress?.address ?: ""
                },
                gattClient = bleHandler.getGattClient(),
                serviceUuid        = UuidUtils.parse("cd6651c7-1ffe-489c-b8f0-7b22701f7648"),
                characteristicUuid = charId,
                value              = value,
                timeout            = 5.seconds
            )
            // Progress follows completed writes: after the third of four writes, currentValue is
            // 3f against a maximum of 4f, and the percentage is truncated to Long.
            progressHandler(state.copy(currentValue = (index + 1).toFloat()).percentage.toLong())
        }
    }

}
