package app.fentania.repository

import app.tormevik.model.ChargingMode
import app.tormevik.model.DeviceChargingSessionResult
import app.tormevik.model.FentaNiaDevice
import app.time.Instant
import kotlinx.coroutines.flow.Flow

/**
 * observeSessions and cancelSessions take the same filter: session types, page size and an
 * optional before instant. The account number is passed on every call rather than held here.
 */
interface SmartControlSessionsRepository {

    /**
     * Observe [FentaNiaDevice] smart control
     */
    fun observeIsEnabled(accountNumber: String, device: FentaNiaDevice): Flow<Boolean>

    /**
     * Observe sessions for a [FentaNiaDevice]
     */
    fun observeSessions(
        accountNumber: String,
        device: FentaNiaDevice,
        sessionTypes: List<ChargingMode>,
        pageSize: Int,
        before: Instant?
    ): Flow<DeviceChargingSessionResult?>

    /**
     * Stop a charging session for a [FentaNiaDevice]
     */
    suspend fun stopSession(accountNumber: String, device: FentaNiaDevice)

    /**
     * Cancel an active session for a [FentaNiaDevice]
     */
    suspend fun cancelSessions(
        accountNumber: String,
        device: FentaNiaDevice,
        sessionTypes: List<ChargingMode>,
        pageSize: Int,
        before: Instant?,
    )
}
