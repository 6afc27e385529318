/*
 * Immutable pairing of a device identifier with its alert message.
 */
package app.tormevik.model

data class DeviceAlert(
    val deviceId: String,
    val message: String
)
