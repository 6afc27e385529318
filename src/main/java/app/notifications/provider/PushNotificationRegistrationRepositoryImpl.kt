/*
 * Forwards push-binding requests to the device registrar. A DomainException is turned into log
 * entries rather than a failure, so both calls return normally on that error.
 */
@file:OptIn(kotlin.time.ExperimentalTime::class)

package app.notifications.provider

import kotlin.time.Instant
import app.device2.DeviceRegistrar
import app.error.DomainException
import app.logging.AppLogger
import app.logging.reportError

class PushNotificationRegistrationRepositoryImpl(
    private val service: DeviceRegistrar,
    private val logger: AppLogger,
) : PushNotificationRegistrationRepository {

    /**
     * Only DomainException is caught; any other exception from the registrar propagates to the
     * caller. The success line is logged only after the registrar call returns.
     */
    override suspend fun unregister(deviceId: String) {
        try {
            service.registerDevice(deviceId)

            logger.logInfo("Successfully unregistered push notification binding")
        } catch (e: DomainException) {
            logger.logInfo("Failed to unregister push notification binding")
            logger.reportError(e)
        }
    }

    override suspend fun register(
        bundleIdentifier: String,
        deviceId: String,
        expiresAt: Instant,
    ) {
        try {
            service.registerPushNotificationBinding(bundleIdentifier, deviceId, expiresAt)

            logger.logInfo("Successfully registered push notification binding")
        } catch (e: DomainException) {
            logger.logInfo("Failed to register push notification binding")
            logger.reportError(e)
        }
    }
}
