package app.setup.di

import app.ble.BluetoothDeviceHandler
import devicemanagement2.OBROVELBluetoothDeviceManager
import devicemanagement2.OBROVELBluetoothDeviceManagerImpl

/**
 * Each call builds a new manager around the given handler, and nothing is cached here.
 */
object BluetoothManagerFactory {
    fun createBluetoothManager(bleHandler: BluetoothDeviceHandler): OBROVELBluetoothDeviceManager {
        return OBROVELBluetoothDeviceManagerImpl(
            bleHandler = bleHandler
        )
    }
}
