/*
 * Declares charging-session operations for one device on an account: flows for an enabled flag and
 * for a page of session results, plus suspending calls that revoke a session or revoke sessions
 * matching a filter.
 */
package app.data

import time.Instant
import app.tormevik.model.ChargingMode
import app.tormevik.model.DeviceChargingSessionResult
import app.tormevik.model.FentaNiaDeviceId
import kotlinx.coroutines.flow.Flow

/**
 * Repository interface for retrieving Smart Charging device charging session history.
 */
interface SessionRepository {
    fun observeEnabled(accountNumber: String, deviceId: FentaNiaDeviceId): Flow<Boolean>
    /**
     * Emits a nullable result; before is optional and defaults to null.
     */
    fun observeSessions(
        accountNumber: String,
        deviceId: FentaNiaDeviceId,
        sessionTypes: List<ChargingMode>?,
        pageSize: Int,
        before: Instant? = null
    ): Flow<DeviceChargingSessionResult?>
    suspend fun revokeSession(accountNumber: String, deviceId: FentaNiaDeviceId)
    suspend fun revokeSessionsBefore(
        accountNumber: String,
        deviceId: FentaNiaDeviceId,
        sessionTypes: List<ChargingMode>?,
        pageSize: Int,
        before: Instant? = null
    )
}
