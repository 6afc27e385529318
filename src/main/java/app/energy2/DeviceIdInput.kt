package app.energy2

/** The input that names a device by its id: the deauthenticate input. */
typealias DeviceIdInput = DeauthenticateFlexDeviceInput
