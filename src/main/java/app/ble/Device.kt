package app.ble

/**
 * A smart device seen by a Bluetooth LE broadcast search: its radio [address] and signal strength
 * [rssi] (the nearest has the highest), and, once connected, the [deviceId] read from it.
 */
data class Device(
    val address: String,
    val rssi: Int,
    val deviceId: DeviceId? = null,
)
