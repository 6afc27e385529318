/*
 * Drives a BLE provisioning session: it scans for devices advertising a given name, opens a GATT
 * connection to one, reads a name characteristic to confirm it, then writes Wi-Fi credentials or
 * certificate data and polls a Wi-Fi state characteristic. Results reach observers through three
 * holders exposed as connectionState, events and scanState. GATT results come back through the
 * BleGattListener overrides, so the work runs as a chain: connect, discover services, read the
 * name, then queued writes where each write's callback starts the next. Scan, connection and queue
 * state live in mutable fields touched by scanner callbacks, GATT callbacks and coroutines
 * launched on ioContext.
 */
package app.ble

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.le.BluetoothLeScanner
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.content.Context
import app.logging.AppLogger
import bluetooth.BluetoothUtils
import bluetooth.UuidUtils
import java.util.UUID
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okio.ByteString.Companion.encodeUtf8

@SuppressLint("MissingPermission")
// Communicates with an individual device over BLE.
//
// Terminology:
// Broadcast - a device advertising its presence via BLE.
// Connect - Android attempting to establish a GATT connection over BLE
//
// State: The current state of this class is contained in its properties:
// - pendingDevice: the device that was current before the connection was last reset
// - device: the currently connected device
// - gatt: the current bluetooth gatt connection
class BleWifiDeviceManager(
    private val logger: AppLogger,
    private val context: Context,
    private val ioContext: CoroutineDispatcher,
) :
    BleSession,
    BleGattListener {

    constructor(logger: AppLogger, context: Context) : this(logger, context, Dispatchers.IO)

    /**
     * SupervisorJob keeps one failed launch, such as a scan timeout or a Wi-Fi poll, from
     * cancelling the others.
     */
    private val scope: CoroutineScope = CoroutineScope(SupervisorJob() + ioContext)

    // Devices found in the current broadcast scan, keyed by their address
    val scannedDevices = LinkedHashMap<String, Device>()

    // Device Events for the UI (such as failure or disconnect)
    private val deviceStateHolder: PaymentType =
        DeviceStateHolderImpl(DeviceEvent.SearchStateChanged(SearchState.Idle))

    // Events which are are stored within this class, such as wifi state updates, emitted as flows
    private val wifiStateStore: WifiStateStore = WifiStateStoreImpl()

    // Progress of characteristics being written/successfully written
    private val writeProgress: ProgressTracker = ProgressTrackerImpl()

    // Bluetooth services
    private val bluetoothAdapter: BluetoothAdapter? = BluetoothUtils.getAdapter(context)
    /**
     * Null when there is no adapter or Bluetooth is off; every scan call goes through ?. so a
     * missing scanner means no scan runs.
     */
    private val bluetoothLeScanner: BluetoothLeScanner? = bluetoothAdapter?.bluetoothLeScanner
    /**
     * Built with this manager; createCallback() supplies the callback given to connectGatt, and
     * disconnectQuietly drops the old gatt when a new search starts.
     */
    private val gattCallback = GattCallbackHandler(this)

    // The callback of the broadcast scan in progress, if any
    private var scanCallback: ScanCallback? = null

    // The device that was current before the connection was last reset
    var pendingDevice: Device? = null

    // The currently connected device
    override var device: Device? = null

    // Characteristics waiting to be written, in order
    private val characteristicQueue = LinkedHashMap<UUID, ByteArray>()

    // Current bluetooth gatt connection
    private var gatt: BluetoothGatt? = null

    /**
     * The three overrides below expose the holders under different names: connectionState is
     * deviceStateHolder, events is writeProgress and scanState is wifiStateStore.
     */
    override val connectionState: PaymentType
        get() = deviceStateHolder

    override val events: ProgressTracker
        get() = writeProgress

    override val scanState: WifiStateStore
        get() = wifiStateStore

    /**
     * Queues three writes in this order: ssid as UTF-8, password as UTF-8, then a single zero
     * byte. On success it reports ConnectingState and reads the Wi-Fi state after 5000 ms; any
     * failure reports FailedWritingDetailsState.
     */
    override fun writeWifiCredentials(ssid: String, password: String) {
        scanState.setWifiState(ConnectionState2.DisconnectedState)
        val characteristics: LinkedHashMap<UUID, ByteArray> = linkedMapOf(
            UuidUtils.parse("24d8e744-0ead-486c-9da1-ec284a84f769") to
                ssid.encodeUtf8().toByteArray(),
            UuidUtils.parse("aed41249-73ba-4a64-bd77-c22f734e05e9") to
                password.encodeUtf8().toByteArray(),
            UuidUtils.parse("5c865759-1aad-4130-8379-440264fc4b1c") to
                byteArrayOf(0),
        )

        queueCharacteristics(characteristics) { success ->
            if (success) {
                scheduleWifiStateCheck(true)
                scanState.setWifiState(ConnectionState2.ConnectingState)
            } else {
                scanState.setWifiState(ConnectionState2.FailedWritingDetailsState)
            }
        }
    }

    /**
     * Turns each tokenDigests pair of UUID string and bytes into a queued write and sets progress
     * to (0, count, 1), e.g. (0f, 4f, 1f) for four digests. It returns once the first write is
     * started, not when the writes finish; the outcome goes to setCertificateResult.
     */
    override suspend fun writeCertificate(certificate: CertificateBundle) {
        withContext(ioContext) {
            val characteristics = certificate.tokenDigests
                .map { Pair(UuidUtils.parse(it.first), it.second) }
                .toTypedArray()

            events.setProgressState(
                WriteProgressState(0f, characteristics.size.toFloat(), 1f),
            )

            // linkedMapOf keeps digest order; if two digests share a UUID, the later bytes replace
            // the earlier ones in the first position, so fewer writes run than the progress total.
            queueCharacteristics(linkedMapOf(*characteristics)) { success ->
                if (success) {
                    logger.logInfo("Writing certificate characteristics success...")
                    connectionState.setCertificateResult(true)
                } else {
                    logger.logInfo("Didn't complete writing certificate characteristics...")
                    connectionState.setCertificateResult(false)
                }
            }

            true
        }
    }

    /**
     * Stops the scan, requests a disconnect, closes the gatt and drops the reference, then moves
     * device into pendingDevice.
     */
    override fun close() {
        stopCurrentScan()
        // disconnect is requested before close, since a closed gatt can no longer be used.
        gatt?.disconnect()
        gatt?.close()
        gatt = null
        resetConnection()
    }

    override fun onConnectionFailed(bluetoothDevice: BluetoothDevice?) {
        logger.logInfo("BLE: Failed to connect to device $bluetoothDevice")
        resetConnection()
        connectionState.setConnectionState(ConnectionState.Failed)
    }

    /**
     * Accepts a connection only for an address found in the latest scan; any other address is
     * reported as Disconnected and a null device is ignored. A match becomes the current device
     * and service discovery starts.
     */
    override fun onDeviceConnected(bluetoothDevice: BluetoothDevice?) {
        logger.logInfo("BLE: Device connected $bluetoothDevice")
        if (bluetoothDevice != null) {
            val device =
                scannedDevices.values.firstOrNull { it.address == bluetoothDevice.address }
            if (device != null) {
                this.device = device
                discoverGattServices()
            } else {
                connectionState.setConnectionState(ConnectionState.Disconnected)
            }
        }
    }

    override fun onDeviceDisconnected(bluetoothDevice: BluetoothDevice?) {
        logger.logInfo("BLE: Device disconnected $bluetoothDevice")
        resetConnection()
        connectionState.setConnectionState(ConnectionState.Disconnected)
    }

    /**
     * First read after discovery; its result goes to onDeviceNameRead, which reports Connected.
     */
    override fun onServicesDiscovered() {
        readCharacteristic("c7ae5e60-64ff-42b6-9ff5-b70cb1d7594d")
    }

    /**
     * Routes reads by UUID to the name, Wi-Fi state or error message handler; reads of any other
     * UUID are ignored.
     */
    override fun onCharacteristicRead(
        characteristic: BluetoothGattCharacteristic,
        isSuccess: Boolean,
        value: ByteArray?,
    ) {
        when (characteristic.uuid) {
            UuidUtils.parse("c7ae5e60-64ff-42b6-9ff5-b70cb1d7594d") ->
                onDeviceNameRead(isSuccess, value)

            UuidUtils.parse("91759915-d044-46c5-ab5b-eeb2eec1f034") ->
                handleWifiState(isSuccess, value)

            UuidUtils.parse("c56575a9-0b2b-4ba3-8e93-ec23d529dc2a") ->
                onErrorMessageRead(isSuccess, value)
        }
    }

    /**
     * writeNextCharacteristic removes an entry as soon as its write starts, so for queue [A, B,
     * C]: A starts leaving [B, C], its success starts B, then C leaves [], and the success of C
     * finds the queue empty and takes the else branch with onDone(true). Any failed write also
     * lands there with onDone(false); both paths clear the queue and reset progress.
     */
    override fun onCharacteristicWritten(
        success: Boolean,
        characteristic: BluetoothGattCharacteristic?,
    ) {

        if (success && characteristicQueue.isNotEmpty()) {
            // Progress moves only for characteristics that OeesService lists; other writes still
            // go on.
            if (characteristic != null && isWifiCharacteristic(characteristic)) {
                events.advanceProgress()
            }
            writeNextCharacteristic()
        } else {
            characteristicQueue.clear()
            onCharacteristicsDone?.invoke(success)
            events.resetProgress()
        }
    }

    /**
     * Reads a characteristic, given as a UUID string, from the service found by getWifiService.
     * With no gatt nothing happens and no result follows. A missing service throws and is caught;
     * only a failed name read is then reported, through onDeviceNameRead(false), which sets
     * Failed, while other failed reads are only logged.
     */
    override fun readCharacteristic(characteristic: String) {
        try {
            val currentGatt = gatt
            if (currentGatt != null) {
                val service =
                    currentGatt.getWifiService(UuidUtils.parse("cd6651c7-1ffe-489c-b8f0-7b22701f7648"))
                val deviceName = service.getCharacteristic(UuidUtils.parse(characteristic))
                currentGatt.readCharacteristic(deviceName)
            }
        } catch (e: Exception) {
            logger.logInfo(e.localizedMessage)
            logger.logError(e)
            if (characteristic == "c7ae5e60-64ff-42b6-9ff5-b70cb1d7594d") {
                onDeviceNameRead(false, null)
            }
        }
    }

    /**
     * Tears down the previous connection and scan, clears the results and starts an unfiltered
     * scan; matching by advertised name happens in the callback. Without permission it reports
     * Failed and ScanFailed and scans nothing.
     */
    override fun startBroadcastSearch(broadcastName: String) {
        gattCallback.disconnectQuietly(gatt)
        stopCurrentScan()
        connectionState.setSearchState(SearchState.Idle)
        scannedDevices.clear()

        val callback = object : ScanCallback() {
            private val startTime = System.currentTimeMillis()

            // Matches the broadcast name and skips devices that were already found
            private fun ScanResult.matchesBroadcastName(broadcastName: String): Boolean {
                return scanRecord?.deviceName == broadcastName &&
                    scannedDevices.none { it.value.address == device?.address }
            }

            // scanCallback is cleared only if it still points here, so an older scan's failure
            // cannot drop a newer one.
            override fun onScanFailed(errorCode: Int) {
                super.onScanFailed(errorCode)
                connectionState.setSearchState(
                    SearchState.ScanFailed(errorCode = errorCode),
                )
                bluetoothLeScanner?.stopScan(this)
                if (scanCallback === this) scanCallback = null
            }

            override fun onScanResult(callbackType: Int, result: ScanResult?) {
                // The 25 000 ms limit is also checked here when a result arrives, and only while
                // nothing has matched. Processing of that same result continues afterwards.
                if ((System.currentTimeMillis() - startTime) > 25000L &&
                    scannedDevices.isEmpty()
                ) {
                    // No devices found within the scan window
                    connectionState.setSearchState(SearchState.TimedOut)
                    if (BluetoothUtils.hasBluetoothPermission(context)) {
                        bluetoothLeScanner?.stopScan(this)
                    }
                }
                if (result != null && result.matchesBroadcastName(broadcastName)) {
                    // Any exception while building or publishing the device is logged and the scan
                    // keeps running.
                    try {
                        val device = Device(result.device.address, rssi = result.rssi)
                        scannedDevices[result.device.address] = device
                        // Sorted by ascending rssi, so a device at -80 dBm is listed before one at
                        // -40 dBm.
                        connectionState.setScannedDevices(
                            scannedDevices.values.toList()
                                .sortedBy { it.rssi })
                    } catch (e: Exception) {
                        logger.logError(e)
                    }
                }
            }
        }

        if (BluetoothUtils.hasBluetoothPermission(context)) {
            bluetoothLeScanner?.startScan(
                emptyList(),
                ScanSettings.Builder().build(),
                callback,
            )
            // The callback is recorded and the timeout armed only when a scanner existed for
            // startScan.
            if (bluetoothLeScanner != null) {
                scanCallback = callback
                scope.launch {
                    delay(25000L)
                    // The identity check turns the timer into a no-op once stopCurrentScan or a
                    // newer search has cleared or replaced scanCallback.
                    if (scanCallback === callback && scannedDevices.isEmpty()) {
                        connectionState.setSearchState(SearchState.TimedOut)
                        stopCurrentScan()
                    }
                }
            }
        } else {
            connectionState.setConnectionState(ConnectionState.Failed)
            connectionState.setSearchState(SearchState.ScanFailed())
        }
    }

    /**
     * Resets to Idle and calls startBroadcastSearch, so the old scan is torn down and a new one
     * for broadcastName begins.
     */
    override fun stopBroadcastSearch(broadcastName: String) {
        connectionState.setSearchState(SearchState.Idle)
        startBroadcastSearch(broadcastName)
    }

    /**
     * Clears scanCallback first so pending timers see the change; without permission the reference
     * is still dropped but stopScan is not called. Does nothing when no scan is running.
     */
    private fun stopCurrentScan() {
        val callback = scanCallback ?: return
        scanCallback = null
        if (BluetoothUtils.hasBluetoothPermission(context)) {
            bluetoothLeScanner?.stopScan(callback)
        }
    }

    /**
     * Reports Connecting, stops scanning, closes any previous gatt, then opens a new one with
     * autoConnect false. If the adapter is null, gatt becomes null.
     */
    override fun connectDevice(device: Device) {
        this.connectionState.setConnectionState(ConnectionState.Connecting)
        stopCurrentScan()
        gatt?.close()
        gatt = bluetoothAdapter?.getRemoteDevice(device.address)?.connectGatt(
            context,
            false,
            gattCallback.createCallback(),
        )
    }

    /**
     * Needs a successful read, a value and a current device; the value is decoded as UTF-8 into a
     * DeviceId on a copy of the device, which is stored and reported as Connected, and the Wi-Fi
     * state is read at once. Anything missing reports Failed.
     */
    private fun onDeviceNameRead(isSuccess: Boolean, value: ByteArray?) {
        val device = this.device
        if (isSuccess && device != null && value != null) {
            val namedDevice = device.copy(
                deviceId = DeviceId(value.toString(Charsets.UTF_8)),
            )
            this.device = namedDevice
            connectionState.setConnectionState(ConnectionState.Connected(namedDevice))
            scheduleWifiStateCheck(false)
        } else {
            connectionState.setConnectionState(ConnectionState.Failed)
        }
    }

    /**
     * Publishes the UTF-8 text on success, or null when the read failed or gave no value.
     */
    private fun onErrorMessageRead(isSuccess: Boolean, value: ByteArray?) {
        connectionState.setErrorMessage(
            if (isSuccess && value != null) {
                value.toString(Charsets.UTF_8)
            } else {
                null
            },
        )
    }

    /**
     * Each call launches its own coroutine; delayFirst waits 5000 ms before reading the Wi-Fi
     * state.
     */
    private fun scheduleWifiStateCheck(delayFirst: Boolean) {
        scope.launch {
            if (delayFirst) delay(5000)
            readCharacteristic("91759915-d044-46c5-ab5b-eeb2eec1f034")
        }
    }

    /**
     * Value 1 schedules another delayed read, so polling repeats every 5000 ms while the device
     * reports 1 and stops on any other value. The else branch emits a generic failure event but
     * leaves the Wi-Fi state unchanged.
     */
    private fun handleWifiState(isSuccess: Boolean, value: ByteArray?) {
        // Only the first byte counts, and it is signed, so 0xFF becomes -1. A null or empty value
        // becomes 100. Both land in the generic failure branch.
        val state = value?.firstOrNull()?.toInt() ?: 100
        when (state) {
            0 -> {
                logger.logInfo("onWifiStateUpdate(): CONNECTED")
                scanState.setWifiState(ConnectionState2.ConnectedState)
            }

            1 -> {
                logger.logInfo("onWifiStateUpdate(): NOT CONNECTED")
                scanState.setWifiState(ConnectionState2.DisconnectedState)
            }

            3 -> {
                logger.logInfo("onWifiStateUpdate(): CONN_FAIL")
                scanState.emitWifiEvent(WifiEvent.ConnectionFailedEvent(invalidCredentials = true))
                scanState.setWifiState(ConnectionState2.DisconnectedState)
            }

            2 -> {
                logger.logInfo("onWifiStateUpdate(): INVALID_SSID")
                scanState.emitWifiEvent(WifiEvent.ConnectionFailedEvent(invalidSsid = true))
                scanState.setWifiState(ConnectionState2.DisconnectedState)
            }

            else -> {
                logger.logInfo("onWifiStateUpdate(): $state")
                scanState.emitWifiEvent(WifiEvent.ConnectionFailedEvent())
            }
        }
        if (state == 1) {
            scheduleWifiStateCheck(true)
        }
    }

    /**
     * Moves device into pendingDevice; gatt is not touched here.
     */
    private fun resetConnection() {
        this.pendingDevice = this.device
        this.device = null
    }

    /**
     * Replaces any queued batch and its callback, then starts the first write. With no gatt
     * nothing is written and onDone is not called.
     */
    private fun queueCharacteristics(
        characteristics: LinkedHashMap<UUID, ByteArray>,
        onDone: (Boolean) -> Unit,
    ) {
        characteristicQueue.clear()
        characteristicQueue.putAll(characteristics)
        onCharacteristicsDone = onDone
        writeNextCharacteristic()
    }

    /**
     * Writes the head of the queue and removes it at once, so the queue holds only writes not yet
     * started; the next write starts from onCharacteristicWritten. Errors such as a missing
     * service call onDone(false) and reset progress.
     */
    private fun writeNextCharacteristic() {
        val connectedGatt = gatt ?: return
        if (characteristicQueue.isEmpty()) return
        try {
            val deviceService =
                connectedGatt.getWifiService(UuidUtils.parse("cd6651c7-1ffe-489c-b8f0-7b22701f7648"))
            val (uuid, value) = characteristicQueue.entries.first()
            val characteristic = deviceService.getCharacteristic(uuid)
            characteristic.value = value
            connectedGatt.writeCharacteristic(characteristic)
            logger.logInfo("characteristic written")
            characteristicQueue.remove(uuid)
        } catch (ex: Exception) {
            logger.logInfo("Failed to write characteristic $ex")
            logger.logError(ex)
            onCharacteristicsDone?.invoke(false)
            events.resetProgress()
        }
    }

    private var onCharacteristicsDone: ((Boolean) -> Unit)? = null

    /**
     * A false result, meaning the request could not start, is only logged; a null gatt gives null
     * and is not logged.
     */
    private fun discoverGattServices() {
        val success = gatt?.discoverServices()
        if (success == false) {
            logger.logInfo("Service discovery failed")
        }
    }

    /**
     * UUID.toString() is lowercase, so listed ids must be lowercase to match.
     */
    private fun isWifiCharacteristic(characteristic: BluetoothGattCharacteristic): Boolean =
        OeesService.wifiCharacteristicIds().contains(characteristic.uuid.toString())
}
