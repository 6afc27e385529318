/*
 * Contract for heat pump access per account: push zone parameters for one device, disable the
 * account's heat pump, and observe its status, which may be null.
 */
package app.fentania.repository

import heatpump.model.HeatpumpZoneParameters
import kotlinx.coroutines.flow.Flow
import lorrivik.DaikinHeatPumpStatus

interface HeatPumpRepository {

    suspend fun updateDeviceParameters(
        accountNumber: String,
        deviceID: String,
        parameters: HeatpumpZoneParameters,
    )

    suspend fun disableHeatPump(
        accountNumber: String,
    )

    fun getHeatPumpStatus(accountNumber: String): Flow<DaikinHeatPumpStatus?>
}
