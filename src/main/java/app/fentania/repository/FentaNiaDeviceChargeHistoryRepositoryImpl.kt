/*
 * Wraps a SessionRepository as a SmartControlSessionsRepository, always scoped to one account
 * number and one FentaNiaDevice. The two observe methods pass their arguments straight to the
 * service, emit a placeholder before the service's first value, and drop consecutive repeats. The
 * two suspend methods check the device type first: only a FlexElectricVehicle is sent to the
 * service, and any other device throws UnsupportedOperationException. The class keeps no state of
 * its own beyond the injected service.
 */
package app.fentania.repository

import kotlin.time.Instant
import app.data.SessionRepository
import app.devices.flex.FlexElectricVehicle
import app.tormevik.model.ChargingMode
import app.tormevik.model.DeviceChargingSessionResult
import app.tormevik.model.FentaNiaDevice
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.onStart

class FentaNiaDeviceChargeHistoryRepositoryImpl(
    private val service: SessionRepository,
) : SmartControlSessionsRepository {
    /**
     * onStart emits false before the service's first value, so collectors start out seeing
     * disabled. distinctUntilChanged then drops repeats; for example, if the service emits false,
     * true, true, the collector gets false, true.
     */
    override fun observeIsEnabled(
        accountNumber: String,
        device: FentaNiaDevice
    ): Flow<Boolean> =
        service.observeEnabled(
            accountNumber = accountNumber,
            deviceId = device.toDeviceId()
        ).onStart { emit(false) }.distinctUntilChanged()

    /**
     * The leading null means no result yet, and collectors can't tell it apart from a null sent by
     * the service. The paging arguments, including a null before, are passed on unchanged.
     */
    override fun observeSessions(
        accountNumber: String,
        device: FentaNiaDevice,
        sessionTypes: List<ChargingMode>,
        pageSize: Int,
        before: Instant?,
    ): Flow<DeviceChargingSessionResult?> = service.observeSessions(
        accountNumber = accountNumber,
        deviceId = device.toDeviceId(),
        sessionTypes = sessionTypes,
        pageSize = pageSize,
        before = before,
    ).onStart { emit(null) }.distinctUntilChanged()

    /**
     * The when is the function's value; the else branch throws, so it fits the Unit return type.
     */
    override suspend fun stopSession(
        accountNumber: String,
        device: FentaNiaDevice
    ): Unit = when (device) {
        is FlexElectricVehicle -> {
            service.revokeSession(
                accountNumber = accountNumber,
                deviceId = device.toDeviceId(),
            )
        }

        else -> {
            // simpleName is null for anonymous classes, so the message can read "null".
            throw UnsupportedOperationException("Charge history isn't supported for ${device::class.simpleName}")
        }
    }

    /**
     * Uses the same device check as stopSession and passes every paging argument through
     * unchanged.
     */
    override suspend fun cancelSessions(
        accountNumber: String,
        device: FentaNiaDevice,
        sessionTypes: List<ChargingMode>,
        pageSize: Int,
        before: Instant?,
    ): Unit = when (device) {
        is FlexElectricVehicle -> {
            service.revokeSessionsBefore(
                accountNumber = accountNumber,
                deviceId = device.toDeviceId(),
                sessionTypes = sessionTypes,
                pageSize = pageSize,
                before = before,
            )
        }

        else -> {
            throw UnsupportedOperationException("Charge history isn't supported for ${device::class.simpleName}")
        }
    }
}
