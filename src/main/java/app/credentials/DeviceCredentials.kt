package app.credentials

/**
 * The credentials printed on a charger: its access point password, Bluetooth (BLE) pin and serial
 * number.
 */
data class DeviceCredentials(
    val accessPointPassword: String,
    val bluetoothPin: String,
    val serialNumber: String,
)
