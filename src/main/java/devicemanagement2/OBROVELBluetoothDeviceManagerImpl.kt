/*
 * Implements the device manager by passing every operation to the injected BluetoothDeviceHandler,
 * with hard-coded UUIDs and fixed timeouts. Scanning and Wi-Fi setup retry by calling themselves
 * recursively. They count attempts in instance fields that are reset after a success or after the
 * final rethrow, so every call on one instance shares those counters.
 */
package devicemanagement2

import app.ble.BleWriteData
import app.ble.BluetoothDeviceHandler
import app.ble.BluetoothPeripheral
import app.ble.CharacteristicWriteTimeoutException
import app.ble.DeviceConnectionException
import app.ble.DisconnectionAwaiterImpl
import app.ble.InvalidPasswordException
import app.ble.InvalidSsidException
import app.ble.WriteProgressState
import app.ble.DisconnectionAwaiter
import java.util.UUID
import kotlin.time.Duration.Companion.seconds

class OBROVELBluetoothDeviceManagerImpl(
    private val bleHandler: BluetoothDeviceHandler,
) : OBROVELBluetoothDeviceManager {
    private val bleUuids = BleUuids
    /**
     * Wi-Fi retry count, raised only when a characteristic write times out.
     */
    private var connectAttempts = 0
    private var scanAttempts = 0

    @Throws(DeviceConnectionException::class)
    override suspend fun scanAndConnectToDevice(): DisconnectionAwaiter {
        try {
            bleHandler.connectAndDiscover(
                services = emptyList(),
                gattDeviceName = "OCTO-CADLITE",
                timeout = 25.seconds,
            )

            // Pair to the device
            bleHandler.pairToDevice()
        } catch (e: Exception) {
            // Starting from zero, failures allow two recursive retries, three attempts in all; the
            // third failure resets the counter and rethrows its exception.
            if (scanAttempts < 2) {
                scanAttempts++
                return scanAndConnectToDevice()
            } else {
                scanAttempts = 0
                throw e
            }
        }
        // Reached only when both the connect and the pair in this call succeed.
        scanAttempts = 0

        // The awaiter's block collects the disconnection flow and ignores every Boolean, so it
        // suspends until that flow completes.
        return DisconnectionAwaiterImpl {
            bleHandler.waitForDisconnection().collect(BooleanSignalCollector)
        }
    }

    @Throws(DeviceManagementException::class)
    override suspend fun readConsumerDeviceID(): String {
        // A null read becomes DeviceManagementException; otherwise the bytes are decoded as UTF-8.
        return bleHandler.readCharacteristic(
            serviceUuid = UUID.fromString("cd6651c7-1ffe-489c-b8f0-7b22701f7648"),
            charUuid = UUID.fromString("c7ae5e60-64ff-42b6-9ff5-b70cb1d7594d"),
            timeout = 15.seconds,
        )?.decodeToString() ?: throw DeviceManagementException()
    }

    /**
     * Writes each token digest to its characteristic and reports progress after every write.
     */
    override suspend fun provisionDevice(
        certificate: OctopusCadCertificate,
        progressHandler: (Long) -> Unit,
    ) {
        // Every key is parsed before any write, so a malformed UUID string throws
        // IllegalArgumentException with nothing written.
        val chargeTokenDigests = certificate.tokenDigests.map { (uuid, digest) ->
            UUID.fromString(uuid) to digest
        }.toTypedArray()
        // With no digests the loop never runs and progressHandler is never called.
        val writeProgress = WriteProgressState(
            0f,
            certificate.tokenDigests.size.toFloat(),
            1f
        )

        chargeTokenDigests.forEachIndexed { index, (characteristic, digest) ->
            val deviceName = (bleHandler.getPeripheral() as? BluetoothPeripheral)?.device?.name ?: ""
            bleHandler.writeCharacteristic(
                deviceName = deviceName,
                gattClient = bleHandler.getGattClient(),
                serviceUuid = UUID.fromString("cd6651c7-1ffe-489c-b8f0-7b22701f7648"),
                characteristicUuid = characteristic,
                value = digest,
                timeout = 5.seconds,
            )

            // After write n, currentValue is n, so the last report uses the full digest count; the
            // percentage is truncated to Long.
            progressHandler(writeProgress.copy(currentValue = (index + 1).toFloat()).percentage.toLong())
        }
    }

    override suspend fun connectToWiFi(
        ssid: String,
        password: String
    ) {
        try {
            val serviceUuid = UUID.fromString("cd6651c7-1ffe-489c-b8f0-7b22701f7648")
            val ssidCharacteristic = UUID.fromString("24d8e744-0ead-486c-9da1-ec284a84f769")
            val passwordCharacteristic = UUID.fromString("aed41249-73ba-4a64-bd77-c22f734e05e9")
            val connectionRequestCharacteristic =
                UUID.fromString("5c865759-1aad-4130-8379-440264fc4b1c")
            val statusCharacteristic = UUID.fromString("91759915-d044-46c5-ab5b-eeb2eec1f034")

            // SSID and password are sent as UTF-8 bytes, followed by a single zero byte for the
            // connection request.
            bleHandler.writeWifiCredentials(
                serviceUuid,
                BleWriteData(ssidCharacteristic, ssid.toByteArray()),
                BleWriteData(passwordCharacteristic, password.toByteArray()),
                BleWriteData(connectionRequestCharacteristic, byteArrayOf(0)),
                timeout = 5.seconds,
            )

            val result = bleHandler.readWifiStatus(
                serviceUuid = serviceUuid,
                charUuid = statusCharacteristic,
                maxDuration = 60.seconds,
                statusTimeout = 10.seconds,
            )

            // Status 0x02 raises the SSID exception and 0x03 the password exception; any other
            // status completes normally.
            when (result.toByte()) {
                0x02.toByte() -> throw InvalidSsidException()
                0x03.toByte() -> throw InvalidPasswordException()
            }
        } catch (error: CharacteristicWriteTimeoutException) {
            // Exceptions of other types are not caught here and propagate without a retry.
            if (connectAttempts < 2) {
                connectAttempts++
                connectToWiFi(ssid, password)
            } else {
                connectAttempts = 0
                throw error
            }
        }
        connectAttempts = 0
    }
}
