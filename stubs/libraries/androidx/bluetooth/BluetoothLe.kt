// Stand-in for androidx.bluetooth (not served by Maven Central) for the device here: there is no
// real radio. The devices in range are the stand-ins that the setting `app.ble.devices` names
// (class names, comma-separated, each a [Peripheral] with a no-argument constructor; they live in
// stubs/devices). A scan finds those that match its filters (else it waits until the caller's
// timeout cancels it), and a GATT connection reads and writes their characteristics. Only the
// members the app calls, with the library's names and shapes. See README, "stubs/".
package androidx.bluetooth

import android.content.Context
import java.util.UUID
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** A remote device's address as the library reports it. */
class BluetoothAddress(val address: String, val addressType: Int) {
    companion object {
        const val ADDRESS_TYPE_PUBLIC: Int = 0
        const val ADDRESS_TYPE_RANDOM_STATIC: Int = 1
        const val ADDRESS_TYPE_UNKNOWN: Int = 0xFFFF
    }
}

/** A remote device found by a scan. */
class BluetoothDevice(val id: UUID, val name: String?)

/** What a scan must match: a device name and/or one advertised service. */
class ScanFilter(
    val deviceAddress: BluetoothAddress? = null,
    val deviceName: String? = null,
    val serviceUuid: UUID? = null,
)

/** One advertisement seen by a scan. */
class ScanResult(val device: BluetoothDevice, val deviceAddress: BluetoothAddress)

class GattCharacteristic(val uuid: UUID, val properties: Int)

class GattService(val uuid: UUID, val characteristics: List<GattCharacteristic>) {
    fun getCharacteristic(uuid: UUID): GattCharacteristic? = characteristics.firstOrNull { it.uuid == uuid }
}

/** The scope of a connected GATT client. */
interface GattClientScope {
    val services: List<GattService>

    fun getService(uuid: UUID): GattService?

    suspend fun readCharacteristic(characteristic: GattCharacteristic): Result<ByteArray>

    suspend fun writeCharacteristic(characteristic: GattCharacteristic, value: ByteArray): Result<Unit>
}

/** A device in range, as the stand-in radio sees it: its advertisement and its GATT server. */
interface Peripheral {
    val name: String
    val address: String
    val services: List<GattService>

    fun read(service: UUID, characteristic: UUID): ByteArray

    fun write(service: UUID, characteristic: UUID, value: ByteArray)
}

/** Entry point of the library. Without a radio, only the peripherals the setting names are in range. */
class BluetoothLe(private val context: Context) {
    /** Emits the devices in range that match [filters] (any, with none), then waits to be cancelled. */
    fun scan(filters: List<ScanFilter> = emptyList()): Flow<ScanResult> =
        flow {
            inRange()
                .filter { p ->
                    filters.isEmpty() ||
                        filters.any { f ->
                            (f.deviceName == null || f.deviceName == p.name) &&
                                (f.serviceUuid == null || p.services.any { it.uuid == f.serviceUuid }) &&
                                (f.deviceAddress == null || f.deviceAddress.address == p.address)
                        }
                }.forEach { emit(ScanResult(BluetoothDevice(idOf(it), it.name), BluetoothAddress(it.address, BluetoothAddress.ADDRESS_TYPE_PUBLIC))) }
            awaitCancellation()
        }

    /** Connects to [device] and runs [block] while connected; a device not in range cannot be connected. */
    suspend fun <R> connectGatt(device: BluetoothDevice, block: suspend GattClientScope.() -> R): R {
        val peripheral =
            inRange().firstOrNull { idOf(it) == device.id }
                ?: throw IllegalStateException("No Bluetooth radio: cannot connect to ${device.name ?: device.id}")
        val client =
            object : GattClientScope {
                override val services = peripheral.services

                override fun getService(uuid: UUID) = services.firstOrNull { it.uuid == uuid }

                private fun serviceOf(c: GattCharacteristic) = services.first { c in it.characteristics }.uuid

                override suspend fun readCharacteristic(characteristic: GattCharacteristic) =
                    runCatching { peripheral.read(serviceOf(characteristic), characteristic.uuid) }

                override suspend fun writeCharacteristic(characteristic: GattCharacteristic, value: ByteArray) =
                    runCatching { peripheral.write(serviceOf(characteristic), characteristic.uuid, value) }
            }
        connected += peripheral.address
        try {
            return client.block()
        } finally {
            connected -= peripheral.address
        }
    }

    private fun idOf(p: Peripheral) = UUID.nameUUIDFromBytes(p.address.toByteArray())

    companion object {
        private val devices = mutableMapOf<String, Peripheral>()

        /** The addresses of the peripherals a GATT connection is open to (the device's connection state). */
        val connected: MutableSet<String> = java.util.concurrent.ConcurrentHashMap.newKeySet()

        /** The peripherals named by `app.ble.devices`, one instance per class for the process. */
        fun inRange(): List<Peripheral> =
            synchronized(devices) {
                System.getProperty("app.ble.devices").orEmpty().split(',').map { it.trim() }.filter { it.isNotEmpty() }
                    .map { devices.getOrPut(it) { Class.forName(it).getDeclaredConstructor().newInstance() as Peripheral } }
            }
    }
}
