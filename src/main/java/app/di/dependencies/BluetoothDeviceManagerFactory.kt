/*
 * Wraps a supplied BluetoothDeviceHandler in a BluetoothDeviceManagerImpl and returns it typed
 * only as the WifiProvisioner interface.
 */
package app.di.dependencies

import app.ble.BluetoothDeviceHandler
import devicemanagement.BluetoothDeviceManagerImpl
import devicemanagement.WifiProvisioner

object BluetoothDeviceManagerFactory {
    fun createBluetoothDeviceManager(
        bluetoothDeviceHandler: BluetoothDeviceHandler,
    ): WifiProvisioner {
        return BluetoothDeviceManagerImpl(bleHandler = bluetoothDeviceHandler)
    }
}
