package bluetoothutils

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Context
import app.android.bluetoothAdapter
import app.android.bluetoothManager

/**
 * The system Bluetooth services; null when the device has no Bluetooth.
 */
object BluetoothProviders {
    fun adapter(context: Context): BluetoothAdapter? = context.bluetoothAdapter

    fun manager(context: Context): BluetoothManager? = context.bluetoothManager
}
