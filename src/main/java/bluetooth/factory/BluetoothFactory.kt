package bluetooth.factory

import android.content.Context
import androidx.bluetooth.BluetoothLe
import app.ble.BluetoothDeviceHandler
import app.ble.BluetoothDeviceHandlerImpl

object BluetoothFactory {
    
    fun createDevice(context: Context, bluetoothLe: BluetoothLe): BluetoothDeviceHandler {
        return BluetoothDeviceHandlerImpl(context, bluetoothLe)
    }
    
    /**
     * Returns a new instance per call; pass the same one to createDevice to share it.
     */
    fun createBluetoothLe(context: Context): BluetoothLe {
        return BluetoothLe(context)
    }
}
