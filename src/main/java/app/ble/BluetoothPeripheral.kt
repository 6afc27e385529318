/*
 * Holds a found androidx device with its address, typed as BleFailure.
 */
package app.ble

data class BluetoothPeripheral(
    val device: androidx.bluetooth.BluetoothDevice,
    val deviceAddress: androidx.bluetooth.BluetoothAddress
) : BleFailure
