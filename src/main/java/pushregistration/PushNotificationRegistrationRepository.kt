package pushregistration

/** Registers this device's push token with the backend. */
interface PushNotificationRegistrationRepository {

    /** Registers [token] for the app identified by [vendorId]. */
    suspend fun register(vendorId: String, token: String)
}
