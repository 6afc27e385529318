package app.ble

import java.util.UUID
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.flow.Flow

/**
 * Connects, discovers, writes WiFi credentials and reads status for one device. Most timeouts are
 * Long; pairing and disconnect polling take Duration.
 */
interface BluetoothDeviceHandler {
    val gattClient: androidx.bluetooth.GattClientScope?
    val peripheral: BleFailure?

    @Throws(ScanTimeoutException::class)
    suspend fun connectAndDiscover(
        services: List<UUID>,
        gattDeviceName: String,
        timeout: Long
    )

    /**
     * Polls once per second by default.
     */
    suspend fun disconnectionListener(
        delay: Duration = 1.seconds
    ): Flow<Boolean>

    suspend fun writeWifiCredentials(
        wifiServiceCharacteristic: UUID,
        ssid: BleWriteData,
        password: BleWriteData,
        wifiReboot: BleWriteData,

        timeout: Long
    )

    suspend fun pairToDevice(pairingTimeout: Duration? = null)

    suspend fun readCharacteristic(
        service: UUID,
        characteristic: UUID,
        timeout: Long
    ): ByteArray

    suspend fun writeCharacteristic(
        deviceName: String,
        gattClient: androidx.bluetooth.GattClientScope,
        service: UUID,
        characteristic: UUID,
        value: ByteArray,
        timeout: Long
    )

    /**
     * Returns a single status byte. statusUpdateDelay is separate from the read timeout.
     */
    suspend fun readWifiStatus(
        wifiService: UUID,
        wifiStatus: UUID,
        timeout: Long,
        statusUpdateDelay: Long
    ): Byte
}
