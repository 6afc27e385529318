package app.wiring

import app.ble.BluetoothDeviceHandler
import app.bluetooth.ChargerBluetoothDeviceManagerImpl
import app.bluetooth.ChargerSetupService

/**
 * Provides Bluetooth related instances.
 */
object BluetoothModule {

    /**
     * Exposes the manager only as ChargerSetupService, so callers see just the setup interface.
     */
    fun provideDeviceManager(bleHandler: BluetoothDeviceHandler): ChargerSetupService {
        return ChargerBluetoothDeviceManagerImpl(bleHandler)
    }
}
