/*
 * Contract for one BLE device session: scan and connect, then optionally pair, then read or write
 * characteristics under a service, send WiFi credentials and poll WiFi status. Every suspending
 * operation takes its own timeout.
 */
package app.ble

import java.util.UUID
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.flow.Flow

interface BluetoothDeviceHandler {
    fun getGattClient(): androidx.bluetooth.GattClientScope?
    fun getPeripheral(): BleFailure?

    @Throws(ScanTimeoutException::class)
    suspend fun connectAndDiscover(
        services: List<UUID>,
        gattDeviceName: String,
        timeout: Duration
    )

    /**
     * Returns a Flow of Booleans tied to disconnection, with the given delay defaulting to one
     * second.
     */
    suspend fun waitForDisconnection(
        delay: Duration = 1.seconds
    ): Flow<Boolean>

    /**
     * Sends the SSID, password and command writes, each carrying its own characteristic UUID,
     * under a single service within one timeout.
     */
    suspend fun writeWifiCredentials(
        serviceUuid: UUID,
        ssidData: BleWriteData,
        passData: BleWriteData,
        commandData: BleWriteData,

        timeout: Duration
    )

    suspend fun pairToDevice(pairingTimeout: Duration? = null)

    suspend fun readCharacteristic(
        serviceUuid: UUID,
        charUuid: UUID,
        timeout: Duration
    ): ByteArray

    suspend fun writeCharacteristic(
        deviceName: String,
        gattClient: androidx.bluetooth.GattClientScope?,
        serviceUuid: UUID,
        characteristicUuid: UUID,
        value: ByteArray,
        timeout: Duration
    )

    /**
     * Reads a single status byte from the given characteristic, using statusTimeout and
     * maxDuration as separate limits.
     */
    suspend fun readWifiStatus(
        serviceUuid: UUID,
        charUuid: UUID,
        maxDuration: Duration,
        statusTimeout: Duration
    ): Byte
}
