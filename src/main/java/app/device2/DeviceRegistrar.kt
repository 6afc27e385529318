package app.device2

import kotlin.time.Instant

interface DeviceRegistrar {
    /** Removes the push notification binding of the given device. */
    suspend fun registerDevice(deviceId: String)
    /**
     * Sends the register mutation for this bundle and device. expiresAt may be null.
     */
    suspend fun registerPushNotificationBinding(bundleId: String, deviceId: String, expiresAt: Instant?)
}
