/*
 * Hilt module in the singleton component that builds a BluetoothLe from the application context
 * and wraps one in BluetoothDeviceHandlerImpl, which it exposes as the BluetoothDeviceHandler
 * binding.
 */
package bluetooth.factory

import android.content.Context
import androidx.bluetooth.BluetoothLe
import app.ble.BluetoothDeviceHandler
import app.ble.BluetoothDeviceHandlerImpl
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
object BluetoothFactory {
    
    @Provides
    fun createDevice(@ApplicationContext context: Context, bluetoothLe: BluetoothLe): BluetoothDeviceHandler {
        return BluetoothDeviceHandlerImpl(context, bluetoothLe)
    }
    
    /**
     * With no scope annotation, Dagger calls this for each injection, so each request, including
     * createDevice's parameter, gets a new BluetoothLe.
     */
    @Provides
    fun createBluetoothLe(@ApplicationContext context: Context): BluetoothLe {
        return BluetoothLe(context)
    }
}
