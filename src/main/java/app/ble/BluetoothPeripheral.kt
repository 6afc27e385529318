package app.ble

/**
 * Pairs a device with its address; this is the type used as the handler's BleFailure peripheral.
 */
data class BluetoothPeripheral(
    val device: r.g_2,
    val deviceAddress: r.f_2
) : BleFailure
