/*
 * Hilt module that binds the ChargerSetupService interface to ChargerBluetoothDeviceManagerImpl,
 * built around the injected BluetoothDeviceHandler.
 */
package app.wiring

import app.ble.BluetoothDeviceHandler
import app.bluetooth.ChargerBluetoothDeviceManagerImpl
import app.bluetooth.ChargerSetupService
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Provides Bluetooth related instances.
 */
@Module
@InstallIn(SingletonComponent::class)
object BluetoothModule {

    /**
     * This is unscoped, so Hilt builds a new implementation for every request.
     */
    @Provides
    fun provideDeviceManager(bleHandler: BluetoothDeviceHandler): ChargerSetupService {
        return ChargerBluetoothDeviceManagerImpl(bleHandler)
    }
}
