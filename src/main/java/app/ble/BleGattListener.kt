/*
 * Callback contract that GattCallbackHandler forwards Android GATT events to, covering connection
 * changes, service discovery and characteristic read and write results, with success already
 * reduced to a Boolean.
 */
package app.ble

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGattCharacteristic

interface BleGattListener {
    fun onCharacteristicWritten(success: Boolean, characteristic: BluetoothGattCharacteristic?)
    fun onCharacteristicRead(
        characteristic: BluetoothGattCharacteristic,
        isSuccess: Boolean,
        value: ByteArray?
    )

    fun onConnectionFailed(bluetoothDevice: BluetoothDevice?)
    fun onDeviceDisconnected(bluetoothDevice: BluetoothDevice?)
    fun onDeviceConnected(bluetoothDevice: BluetoothDevice?)
    fun onServicesDiscovered()
}
