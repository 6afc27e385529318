/*
 * Declares the heat pump account contract, keyed by an account number and a euid. Fetch calls
 * expose configuration, control mode and zone sensor data as Flows, while suspending calls trigger
 * refreshes or push new zone parameters.
 */
package app.account

import app.device.settings.ZoneType
import heatpump.ControlMode
import heatpump.model.HeatpumpConfiguration
import heatpump.model.HeatpumpZoneParameters
import heatpump.model.ZigbeeSensor
import kotlinx.coroutines.flow.Flow

/**
 * Fetch calls return a Flow without suspending; refresh and update calls suspend and return no
 * value.
 */
interface AccountApi {
    fun fetchAccountDetails(accountNumber: String, euid: String): Flow<HeatpumpConfiguration>

    suspend fun refreshAccountDetails(accountNumber: String, euid: String)

    fun fetchAccountSummary(accountNumber: String, euid: String): Flow<ControlMode>
    /**
     * Unlike the other fetch calls, this one also takes a zone, and its Flow carries a list of
     * ZigbeeSensor values.
     */
    fun fetchZoneRates(
        accountNumber: String,
        euid: String,
        zoneCode: ZoneType,
    ): Flow<List<ZigbeeSensor>>

    suspend fun refreshAccount(accountNumber: String, euid: String)
    suspend fun updateZoneParameters(
        accountNumber: String,
        euid: String,
        zoneParameters: HeatpumpZoneParameters,
    )
}
