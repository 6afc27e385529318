package app.data

import heatpump.model.HeatpumpZoneParameters
import kotlinx.coroutines.flow.Flow
import lorrivik.DaikinHeatPumpStatus

/**
 * Repository interface for observing, updating and clearing heat pump settings
 * by account number.
 */
interface AccountRepository {
    
    /**
     * Emits the heat pump status for the account as a Flow, in the same form that
     * updateDeviceSettings changes.
     */
    fun observeSettings(accountNumber: String): Flow<DaikinHeatPumpStatus?>
    
    /**
     * Updates the heat pump settings of a device.
     *
     * @param accountNumber The user's account identifier.
     * @param deviceID The device identifier.
     * @param parameters The [HeatpumpZoneParameters] to apply.
     */
    suspend fun updateDeviceSettings(accountNumber: String, deviceID: String, parameters: HeatpumpZoneParameters)
    
    /**
     * Clears the data held for the specified account.
     */
    suspend fun clearAccountData(accountNumber: String)
}
