package app.ble

/**
 * A device identifier (such as a serial number read over Bluetooth), typed so it is not mixed up
 * with other strings.
 */
@JvmInline
value class DeviceId(val value: String)
