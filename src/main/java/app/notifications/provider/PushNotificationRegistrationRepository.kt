/*
 * Declares suspending push-binding calls: register a device with bundle and expiry, or unregister
 * it.
 */
@file:OptIn(kotlin.time.ExperimentalTime::class)

package app.notifications.provider

import kotlin.time.Instant

interface PushNotificationRegistrationRepository {
    suspend fun unregister(deviceId: String)
    suspend fun register(bundleIdentifier: String, deviceId: String, expiresAt: Instant)
}
