/*
 * Binds OBROVELBluetoothDeviceManager for the singleton graph by wrapping the injected
 * BluetoothDeviceHandler in OBROVELBluetoothDeviceManagerImpl; the provider is unscoped, so each
 * injection gets a new wrapper.
 */
package app.setup.di

import app.ble.BluetoothDeviceHandler
import devicemanagement2.OBROVELBluetoothDeviceManager
import devicemanagement2.OBROVELBluetoothDeviceManagerImpl
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
object BluetoothManagerFactory {
    @Provides
    fun createBluetoothManager(bleHandler: BluetoothDeviceHandler): OBROVELBluetoothDeviceManager {
        return OBROVELBluetoothDeviceManagerImpl(
            bleHandler = bleHandler
        )
    }
}
