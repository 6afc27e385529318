/*
 * Builds the charge summary on SessionRepository with one fixed query: SMART charging mode, page
 * size 1 and no before bound. chargeSummary observes that query and keeps the last session of each
 * result. refreshChargeSummary sends the same arguments, but only for a FlexElectricVehicle.
 */
package app.fentania.repository

import app.data.SessionRepository
import app.devices.flex.FlexElectricVehicle
import app.tormevik.model.ChargingMode
import app.tormevik.model.DeviceChargingSession
import app.tormevik.model.FentaNiaDevice
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

class FentaNiaDeviceChargeSummaryRepositoryImpl(
    private val service: SessionRepository,
) : FentaNiaDeviceChargeSummaryRepository {
    override suspend fun refreshChargeSummary(
        accountNumber: String,
        device: FentaNiaDevice
    ) {
        // A device that isn't a FlexElectricVehicle throws UnsupportedOperationException.
        // chargeSummary has no such check and accepts any device.
        when (device) {
            is FlexElectricVehicle -> {
                service.revokeSessionsBefore(
                    accountNumber = accountNumber,
                    deviceId = device.toDeviceId(),
                    sessionTypes = listOf(ChargingMode.SMART),
                    pageSize = 1,
                    before = null,
                )
            }

            else -> throw UnsupportedOperationException("Charge history isn't supported for ${device::class.simpleName}")
        }
    }

    /**
     * A null result, a null session list and an empty page all map to null; a result holding [a]
     * maps to a. distinctUntilChanged merges the leading null with any null that follows it.
     */
    override fun chargeSummary(
        accountNumber: String,
        device: FentaNiaDevice
    ): Flow<DeviceChargingSession?> = service.observeSessions(
        accountNumber = accountNumber,
        deviceId = device.toDeviceId(),
        sessionTypes = listOf(ChargingMode.SMART),
        pageSize = 1,
        before = null,
    )
        .map { it?.sessions?.lastOrNull() }
        .onStart { emit(null) }
        .distinctUntilChanged()
}
