/*
 * Manages one BLE peripheral: it scans for a matching device and opens a GATT connection in a
 * background coroutine. It can optionally wait for bonding, then reads and writes characteristics,
 * including a Wi-Fi credential and status sequence. The found peripheral and the live GATT client
 * sit in mutable fields that all operations share. So connectAndDiscover must set the peripheral
 * before pairToDevice runs, and pairToDevice must publish a client before any read or write.
 * Timeouts come from null results of withTimeoutOrNull and are rethrown as specific exceptions.
 */
package app.ble

import bluetoothutils.BluetoothProviders
import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothProfile
import android.content.Context
import androidx.bluetooth.BluetoothLe
import androidx.bluetooth.GattClientScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import java.util.UUID
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

/**
 * Lint permission checks are suppressed for the whole class, so the Bluetooth permissions must
 * already be granted before any of these methods run.
 */
@SuppressLint("MissingPermission")
class BluetoothDeviceHandlerImpl(
    private var context: Context,
    private var bluetoothLe: BluetoothLe,
) : BluetoothDeviceHandler {
    /**
     * Set only through setPeripheral; while it is null, connectAndDiscover scans again.
     */
    private var peripheral: BleFailure? = null

    /**
     * Published from inside the connectGatt block and cleared by disconnect; pairToDevice polls it
     * to learn that the connection is up.
     */
    private var gattClient: GattClientScope? = null

    /**
     * Holds the coroutine that keeps the GATT connection open; cancelling it ends the connectGatt
     * block.
     */
    private var connectJob: Job? = null
    private val scope = CoroutineScope(Dispatchers.Default)

    /**
     * Fixed bound on waiting for the GATT client in pairToDevice, separate from the bonding
     * timeout the caller passes.
     */
    private val pairingTimeout = 10.seconds

    /**
     * Drops any previous connection first so only one connection job and client exist at a time;
     * it returns at once while the connection is set up asynchronously.
     */
    private fun connectToDevice(device: androidx.bluetooth.BluetoothDevice) {
        disconnect()
        connectJob =
            scope.launch {
                // Inside this block the receiver is the GattClientScope, which setGattClient
                // exposes to the rest of the class.
                bluetoothLe.connectGatt(device) {
                    setGattClient(this)
                    // Keep the client alive until the connection job is cancelled.
                    awaitCancellation()
                }
            }
    }

    private fun disconnect() {
        connectJob?.cancel()
        connectJob = null
        // Clearing the client makes later reads and writes throw GattClientMissingException
        // instead of using a stale scope.
        setGattClient(null)
    }

    /**
     * Resolves the platform device from the stored peripheral's address; it returns null when no
     * adapter is available, which pairToDevice treats as not yet bonded.
     */
    private fun readBondState(): Int? {
        val btAdapter = BluetoothProviders.adapter(context)
        val btDevice =
            btAdapter?.getRemoteDevice((getPeripheral() as BluetoothPeripheral).deviceAddress.address)
        return btDevice?.bondState
    }

    /*
     Returns true while the wifi state is unknown or not one of 0x00, 0x02 and 0x03
     */
    fun isWifiStateUnsettled(state: Byte?) = state == null || (state != 0x00.toByte() && state != 0x03.toByte() && state != 0x02.toByte())

    override fun getGattClient(): GattClientScope? {
        return gattClient
    }

    /**
     * The device and manager are resolved at call time, but the state is polled only while the
     * returned cold flow is collected. It emits false every `delay` until GATT reports
     * STATE_DISCONNECTED, then emits true and completes. With no manager the comparison is always
     * false, so it emits false until the collector cancels.
     */
    override suspend fun waitForDisconnection(delay: Duration): Flow<Boolean> {
        val btAdapter = BluetoothProviders.adapter(context)
        val btDevice =
            btAdapter?.getRemoteDevice((getPeripheral() as BluetoothPeripheral).deviceAddress.address)
        val manager = BluetoothProviders.manager(context)
        return flow {
            while (currentCoroutineContext().isActive) {
                val isDisconnected =
                    manager?.getConnectionState(
                        btDevice,
                        BluetoothProfile.GATT,
                    ) == BluetoothProfile.STATE_DISCONNECTED
                emit(isDisconnected)
                if (isDisconnected) {
                    break
                }
                delay(delay)
            }
        }
    }

    @Throws(ScanTimeoutException::class)
    override suspend fun connectAndDiscover(
        services: List<UUID>,
        gattDeviceName: String,
        timeout: Duration,
    ) {
        // Only scan when no peripheral has been found yet.
        if (getPeripheral() == null) {
            // The filters come from the service UUIDs and name, and the first device found within
            // timeout becomes the peripheral.
            val filters = buildDeviceFilters(services, gattDeviceName)
            val match =
                awaitFirstMatchingBluetoothDevice(filters, gattDeviceName, timeout) { filters ->
                    bluetoothLe.scan(filters)
                }
            setPeripheral(BluetoothPeripheral(match.device, match.deviceAddress))
        }
    }

    override suspend fun writeWifiCredentials(
        wifiServiceCharacteristic: UUID,
        ssid: BleWriteData,
        password: BleWriteData,
        wifiReboot: BleWriteData,
        timeout: Duration,
    ) {
        // Three writes run in sequence on the same service: SSID, password, then reboot flag. Each
        // has its own timeout, so the total can reach three times timeout, and an exception from
        // one write skips the rest.
        val device = (getPeripheral() as BluetoothPeripheral).device
        // Write the wifi credentials and the reboot flag to the device
        writeCharacteristic(
            device.name ?: "",
            getGattClient(),
            wifiServiceCharacteristic,
            ssid.characteristic,
            ssid.value,
            timeout,
        )
        writeCharacteristic(
            device.name ?: "",
            getGattClient(),
            wifiServiceCharacteristic,
            password.characteristic,
            password.value,
            timeout,
        )
        writeCharacteristic(
            device.name ?: "",
            getGattClient(),
            wifiServiceCharacteristic,
            wifiReboot.characteristic,
            wifiReboot.value,
            timeout,
        )
    }

    override suspend fun readWifiStatus(
        wifiService: UUID,
        wifiStatus: UUID,
        timeout: Duration,
        statusUpdateDelay: Duration,
    ): Byte {
        val device = (getPeripheral() as BluetoothPeripheral).device

        if (getGattClient() == null) {
            throw GattClientMissingException()
        }

        val service =
            getGattClient()?.getService(wifiService)
                ?: throw PaymentEvent(wifiService)

        val state =
            withTimeoutOrNull(timeout) {
                // 0x64 lies outside the settled set, so the loop reads at least once; it is also
                // the fallback when a read returns no value.
                var currentState: Byte = 0x64
                delay(statusUpdateDelay)
                val characteristic =
                    service.getCharacteristic(wifiStatus)
                        ?: throw CharacteristicNotFoundException(wifiStatus)

                // Polls once per second until a settled value arrives; for example, reading 0x01
                // then 0x02 returns 0x02.
                while (isWifiStateUnsettled(currentState)) {
                    val readStatus = getGattClient()?.readCharacteristic(characteristic)
                    // A failed read throws at once rather than retrying.
                    if (readStatus == null || readStatus.isFailure) {
                        throw CharacteristicReadFailedException("Wifi status")
                    } else {
                        currentState = readStatus.getOrNull()?.get(0) ?: 0x64
                        delay(1.seconds)
                    }
                }
                currentState
            }
        // Null only when the whole wait, statusUpdateDelay included, ran past timeout.
        return state ?: throw WifiConnectTimeoutException()
    }

    override fun getPeripheral(): BleFailure? {
        return peripheral
    }

    override suspend fun pairToDevice(pairingTimeout: Duration?) {
        val peripheral = getPeripheral() as BluetoothPeripheral
        val device = peripheral.device
        connectToDevice(device)
        // withTimeoutOrNull returns Unit once the loop exits and null on timeout, so null here
        // means no client appeared within the fixed 10 seconds.
        val pairedDevice =
            withTimeoutOrNull(this.pairingTimeout) {
                while (getGattClient() == null) {
                    delay(1.seconds)
                }
            }
        if (pairedDevice == null) {
            throw PairingTimeoutException(
                device.name ?: "",
                this.pairingTimeout,
            )
        }
        // wait for the device to be bonded if pairingTimeout is passed
        if (pairingTimeout != null) {
            // bondState starts null, so the first read always happens, and a missing adapter keeps
            // polling until the caller's timeout ends.
            var bondState: Int? = null
            val isBonded =
                withTimeoutOrNull(pairingTimeout) {
                    while (bondState != BluetoothDevice.BOND_BONDED) {
                        bondState = readBondState()
                        delay(1.seconds)
                    }
                }
            if (isBonded == null) {
                throw PairingFailedException()
            }
        }
    }

    override suspend fun readCharacteristic(
        service: UUID,
        characteristic: UUID,
        timeout: Duration,
    ): ByteArray {
        val device = (getPeripheral() as BluetoothPeripheral).device

        if (getGattClient() == null) {
            throw GattClientMissingException()
        }

        val gattService =
            getGattClient()?.getService(service)
                ?: throw PaymentEvent(service)

        // A missing characteristic or failed read throws CharacteristicReadFailedException inside
        // the block; only an expired timeout yields null and so
        // CharacteristicReadTimeoutException.
        val readValue =
            withTimeoutOrNull(timeout) {
                val c = gattService.getCharacteristic(characteristic)
                val value =
                    if (c != null) {
                        getGattClient()?.readCharacteristic(c)?.getOrNull()
                    } else {
                        null
                    }
                value ?: throw CharacteristicReadFailedException("Characteristic $characteristic")
            }

        return readValue ?: throw CharacteristicReadTimeoutException(characteristic)
    }

    /**
     * Writes through the client passed in rather than the field; the service lookup runs before,
     * and outside, the timeout.
     */
    override suspend fun writeCharacteristic(
        deviceName: String,
        gattClient: GattClientScope?,
        service: UUID,
        characteristic: UUID,
        value: ByteArray,
        timeout: Duration,
    ) {
        if (gattClient == null) {
            throw GattClientMissingException()
        }

        val connected =
            gattClient.getService(service)
                ?: throw PaymentEvent(service)
        // Any IllegalArgumentException raised while finding or writing the characteristic is
        // rethrown as CharacteristicWriteException.
        try {
            withTimeoutOrNull(timeout) {
                val c =
                    connected.getCharacteristic(characteristic)
                        ?: throw CharacteristicWriteException(characteristic)
                // getOrElse yields Unit on success, so the block returns non-null unless time ran
                // out.
                gattClient.writeCharacteristic(c, value).getOrElse {
                    throw CharacteristicWriteException(characteristic)
                }
            } ?: throw CharacteristicWriteTimeoutException(characteristic)
        } catch (e: IllegalArgumentException) {
            throw CharacteristicWriteException(characteristic)
        }
    }

    /**
     * Setting null makes the next connectAndDiscover scan again.
     */
    fun setPeripheral(peripheral: BleFailure?) {
        this.peripheral = peripheral
    }

    /**
     * Called both from the connection coroutine on Dispatchers.Default and from disconnect on the
     * caller's thread.
     */
    fun setGattClient(gattClient: GattClientScope?) {
        this.gattClient = gattClient
    }
}
