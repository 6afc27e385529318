/*
 * Runs a charger's Bluetooth setup through one BluetoothDeviceHandler: connecting and pairing,
 * reading the network option, serial number and UUID, writing Wi-Fi credentials and checking their
 * status, and writing provisioning values before polling for an OCPP connection. Connecting, Wi-Fi
 * writes and provisioning retry by calling themselves again, giving three attempts in all.
 * Instance counters track the attempts and go back to zero on success or on the final failure.
 * Connecting returns an awaiter that waits for disconnection, and provisioning returns an action
 * that runs the OCPP poll only when the caller invokes it.
 */
package app.bluetooth

import app.ble.BleWriteData
import app.ble.BluetoothDeviceHandler
import app.ble.CharacteristicWriteTimeoutException
import app.ble.DeviceConnectionException
import app.ble.DisconnectionAwaiter
import app.ble.DisconnectionAwaiterImpl
import app.ble.InvalidPasswordException
import app.ble.InvalidSsidException
import app.ble.OcppConnectionException
import com.benasher44.uuid.uuidFrom
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withTimeoutOrNull
import okio.ByteString.Companion.encodeUtf8
import kotlin.time.Duration.Companion.seconds

class ChargerBluetoothDeviceManagerImpl(private val bleHandler: BluetoothDeviceHandler) : ChargerSetupService {

    /**
     * emit ignores every value, so awaitBleDisconnection finishes only when the handler's
     * disconnection flow completes, not when it first reports false.
     */
    private object ConnectionStateCollector : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            onStateChanged(value)
        }

        suspend fun onStateChanged(isConnected: Boolean) {
            if (isConnected) return
            return
        }
    }

    /**
     * Body of the DisconnectionAwaiter that scanAndConnectToDevice returns. It suspends until the
     * flow from waitForDisconnection ends.
     */
    private suspend fun awaitBleDisconnection() {
        bleHandler.waitForDisconnection().collect(ConnectionStateCollector)
    }

    // Polls the OCPP status characteristic until the charger reports a connection (status byte 1).
    private suspend fun awaitOCPPConnected() {
        // Each pass allows up to a 10-second read plus a 1-second pause. When the 120-second limit
        // expires, withTimeoutOrNull yields null and the elvis throws OcppConnectionException. An
        // early return@withTimeoutOrNull yields Unit, which is not null, so nothing is thrown.
        withTimeoutOrNull(120.seconds) {
            while (currentCoroutineContext().isActive) {
                val result = bleHandler.readCharacteristic(
                    serviceUuid = uuidFrom("00001700-7cf4-4dfb-8bda-6c3f227d23a3"),
                    charUuid = uuidFrom("00001703-7cf4-4dfb-8bda-6c3f227d23a3"),
                    timeout = 10.seconds
                )
                // A null read or any status other than 1 keeps the loop polling.
                if (result != null && result[0].toInt() == 1) {
                    return@withTimeoutOrNull
                }
                delay(1.seconds)
            }
        } ?: throw OcppConnectionException()
    }

    /**
     * Counts retries beyond the first attempt. wifiRetryCount is shared by connectToWiFi and
     * provisionDevice, so a success or final failure in either resets it for both.
     */
    private var scanRetryCount = 0
    private var wifiRetryCount = 0

    /**
     * Only CharacteristicWriteTimeoutException is retried. For example, the counter goes from 0 to
     * 1 to 2 over two timeouts, then a third timeout resets it to 0 and rethrows. The invalid-SSID
     * and invalid-password exceptions leave the counter untouched.
     */
    override suspend fun connectToWiFi(ssid: String, password: String) {
        try {
            bleHandler.writeWifiCredentials(
                serviceUuid = uuidFrom("00001500-daa9-4ab7-90a0-43b51ec1ca3b"),
                ssidData = BleWriteData(
                    characteristic = uuidFrom("00001502-daa9-4ab7-90a0-43b51ec1ca3b"),
                    value = ssid.encodeUtf8().toByteArray()
                ),
                passData = BleWriteData(
                    characteristic = uuidFrom("00001503-daa9-4ab7-90a0-43b51ec1ca3b"),
                    value = password.encodeUtf8().toByteArray()
                ),
                commandData = BleWriteData(
                    characteristic = uuidFrom("00001505-daa9-4ab7-90a0-43b51ec1ca3b"),
                    value = byteArrayOf(0)
                ),
                timeout = 5.seconds
            )

            val statusVal = bleHandler.readWifiStatus(
                serviceUuid = uuidFrom("00001500-daa9-4ab7-90a0-43b51ec1ca3b"),
                charUuid = uuidFrom("00001506-daa9-4ab7-90a0-43b51ec1ca3b"),
                maxDuration = 60.seconds,
                statusTimeout = 10.seconds
            )

            // Status 2 means a bad SSID and 3 a bad password. Any other byte, including one
            // returned once the 60-second status wait ends, counts as success.
            when (statusVal) {
                2.toByte() -> throw InvalidSsidException()
                3.toByte() -> throw InvalidPasswordException()
            }
            wifiRetryCount = 0
        } catch (e: CharacteristicWriteTimeoutException) {
            // Retry at most twice before giving up
            if (wifiRetryCount >= 2) {
                wifiRetryCount = 0
                throw e
            }
            wifiRetryCount++
            connectToWiFi(ssid, password)
        }
    }

    /**
     * Any exception triggers a retry, so one call can make three connect-and-pair attempts. Each
     * attempt may take up to 120 seconds to connect and another 120 to pair.
     */
    @Throws(DeviceConnectionException::class)
    override suspend fun scanAndConnectToDevice(): DisconnectionAwaiter =
        try {
            bleHandler.connectAndDiscover(
                emptyList(),
                gattDeviceName = "OCTO-EV-Charger",
                timeout = 120.seconds
            )

            bleHandler.pairToDevice(120.seconds)

            scanRetryCount = 0

            DisconnectionAwaiterImpl { awaitBleDisconnection() }
        } catch (e: Exception) {
            // Retry at most twice before giving up
            if (scanRetryCount >= 2) {
                scanRetryCount = 0
                throw e
            }
            scanRetryCount++
            scanAndConnectToDevice()
        }


    /**
     * The first byte goes to UByte and back to Byte, so its value reaches fromDataValue unchanged.
     * A null read ends in NetworkTypeException.
     */
    @Throws(NetworkTypeException::class)
    override suspend fun readDeviceNetworkOption(): NetworkType {
        val valueByte = bleHandler.readCharacteristic(
            serviceUuid = uuidFrom("00001500-daa9-4ab7-90a0-43b51ec1ca3b"),
            charUuid = uuidFrom("00001504-daa9-4ab7-90a0-43b51ec1ca3b"),
            timeout = 10.seconds
        )?.let { data ->
            val typeValue = data[0].toUByte()
            NetworkType.fromDataValue(typeValue.toByte())
        }
        return valueByte ?: throw NetworkTypeException()
    }

    /**
     * Writes the username, password and server URL, then a start flag of 1, in one handler call.
     * Any exception is retried up to three attempts, and the retries count on wifiRetryCount.
     */
    override suspend fun provisionDevice(urlString: String, username: String, password: String): SuspendAction {
        try {
            bleHandler.writeProvisioningCharacteristicsToDevice(
                username = BleWriteData(
                    characteristic = uuidFrom("00001704-7cf4-4dfb-8bda-6c3f227d23a3"),
                    value = username.encodeUtf8().toByteArray()
                ),
                password = BleWriteData(
                    characteristic = uuidFrom("00001705-7cf4-4dfb-8bda-6c3f227d23a3"),
                    value = password.encodeUtf8().toByteArray()
                ),
                serverUrl = BleWriteData(
                    characteristic = uuidFrom("00001701-7cf4-4dfb-8bda-6c3f227d23a3"),
                    value = urlString.encodeUtf8().toByteArray()
                ),
                startAuth = BleWriteData(
                    characteristic = uuidFrom("00001702-7cf4-4dfb-8bda-6c3f227d23a3"),
                    value = byteArrayOf(1)
                ),
                timeout = 5.seconds
            )
            wifiRetryCount = 0
            // The OCPP poll does not run here. Its 120-second limit starts only when the caller
            // runs the returned action.
            return LambdaSuspendAction { awaitOCPPConnected() }
        } catch (e: Exception) {
            // Retry at most twice before giving up
            if (wifiRetryCount >= 2) {
                wifiRetryCount = 0
                throw e
            }
            wifiRetryCount++
            return provisionDevice(urlString, username, password)
        }
    }

    @Throws(DeviceReadException::class)
    override suspend fun readDeviceSerialNumber(): String {
        val bytes = bleHandler.readCharacteristic(
            serviceUuid = uuidFrom("00001500-daa9-4ab7-90a0-43b51ec1ca3b"),
            charUuid = uuidFrom("00001501-daa9-4ab7-90a0-43b51ec1ca3b"),
            timeout = 10.seconds
        )
        // Decodes the bytes as UTF-8. A null read throws DeviceReadException.
        return bytes?.let { it.decodeToString() } ?: throw DeviceReadException()
    }

    // Falls back to the serial number when the UUID cannot be read or is empty.
    @Throws(DeviceReadException::class)
    override suspend fun readDeviceUUID(): String {
        // runCatching swallows any exception from the UUID read. A failed read, a null result or
        // an empty string all fall back to readDeviceSerialNumber, which can still throw
        // DeviceReadException.
        return runCatching {
            bleHandler.readCharacteristic(
                serviceUuid = uuidFrom("00001500-daa9-4ab7-90a0-43b51ec1ca3b"),
                charUuid = uuidFrom("00001508-daa9-4ab7-90a0-43b51ec1ca3b"),
                timeout = 10.seconds
            )?.let { it.decodeToString() }
        }.getOrNull().takeUnless { it.isNullOrEmpty() } ?: readDeviceSerialNumber()
    }
}
