package pushtoken

/** The outcome of asking the messaging service for this device's push token. */
sealed interface DeviceTokenResult {

    /** A token the device can be registered with. */
    data class Available(val token: String) : DeviceTokenResult

    /** No token could be had. */
    data object Unavailable : DeviceTokenResult
}
