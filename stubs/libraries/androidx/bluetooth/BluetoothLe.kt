// Stand-in for androidx.bluetooth (not served by Maven Central) for the device here: there is no
// real radio. A scan finds nothing (it waits until the caller's timeout cancels it) and no GATT
// connection can be made. Only the members the app calls, with the library's names and shapes.
// See README, "stubs/".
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

/** Entry point of the library. Without a radio, nothing is ever found or connected. */
class BluetoothLe(private val context: Context) {
    /** Emits the devices that match [filters]; with no radio none ever does. */
    fun scan(filters: List<ScanFilter> = emptyList()): Flow<ScanResult> = flow { awaitCancellation() }

    /** Connects to [device] and runs [block] while connected; with no radio the connection fails. */
    suspend fun <R> connectGatt(device: BluetoothDevice, block: suspend GattClientScope.() -> R): R =
        throw IllegalStateException("No Bluetooth radio: cannot connect to ${device.name ?: device.id}")
}
