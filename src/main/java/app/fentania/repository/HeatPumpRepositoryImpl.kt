/*
 * Implements HeatPumpRepository by forwarding each call to HeatPumpService with the same
 * arguments.
 */
package app.fentania.repository

import app.data.HeatPumpService
import heatpump.model.HeatpumpZoneParameters
import kotlinx.coroutines.flow.Flow
import lorrivik.DaikinHeatPumpStatus

internal class HeatPumpRepositoryImpl(
    private val heatPumpService: HeatPumpService,
): HeatPumpRepository {

    override suspend fun updateDeviceParameters(
        accountNumber: String,
        deviceID: String,
        parameters: HeatpumpZoneParameters
    ) {
        heatPumpService.updateDeviceSettings(accountNumber, deviceID, parameters)
    }

    override suspend fun disableHeatPump(accountNumber: String) {
        // Disabling is done by clearing the account's data in the service, not by sending a device
        // command.
        heatPumpService.clearAccountData(accountNumber)
    }

    override fun getHeatPumpStatus(accountNumber: String): Flow<DaikinHeatPumpStatus?> {
        // The service's settings flow is returned directly, so any nulls it emits pass through
        // unchanged.
        return heatPumpService.observeSettings(accountNumber)
    }
}
