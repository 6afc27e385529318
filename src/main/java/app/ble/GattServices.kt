/*
 * Looks up a GATT service by UUID and throws when the device lacks it.
 */
package app.ble

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattService
import java.util.UUID

fun BluetoothGatt.getWifiService(serviceId: UUID): BluetoothGattService {
    val gattService = getService(serviceId)
    if (gattService == null) {
        throw Exception("Device WIFI service not found")
    }
    return gattService
}
