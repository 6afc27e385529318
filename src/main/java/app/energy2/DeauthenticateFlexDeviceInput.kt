package app.energy2

/**
 * Input of the deauthenticateFlexDevice mutation: the device to disconnect.
 */
data class DeauthenticateFlexDeviceInput(
    val deviceId: String,
)

/** The deauthenticate input for the device with id [id]. */
fun DeauthenticateDeviceInput(id: String): DeauthenticateFlexDeviceInput = DeauthenticateFlexDeviceInput(deviceId = id)
