/*
 * Declares the heating operations for a heat pump, keyed by account number together with a device
 * euid or a property id. Apart from fetchPropertyDevices, which returns a list once, reads come as
 * Flows. Every Flow except observeZoneSchedules has a suspend refresh or sync call that takes the
 * same keys. Device state and zone parameters may emit null.
 */
package app.heatpump.apollo

import app.device.settings.ZoneType
import belmetia.BelmeTiaInput
import belmetia.HeatpumpBelmeTiaSettings
import heatpump.ControlMode
import heatpump.HeatpumpController
import heatpump.model.HeatpumpConfiguration
import heatpump.model.ZigbeeSensor
import kotlinx.coroutines.flow.Flow

interface HeatingService {
    fun observeAccount(accountNumber: String, euid: String): Flow<ControlMode>
    suspend fun refreshAccount(accountNumber: String, euid: String)

    fun observeDeviceState(accountNumber: String, euid: String): Flow<HeatpumpBelmeTiaSettings?>
    suspend fun setBelmeTia(euid: String, belmeTiaInputData: BelmeTiaInput)
    suspend fun syncDeviceData(accountNumber: String, euid: String)

    fun observeZoneParameters(accountNumber: String, euid: String): Flow<HeatpumpConfiguration?>
    suspend fun syncZoneData(accountNumber: String, euid: String)

    fun observeZoneSchedules(accountNumber: String, euid: String, zoneCode: ZoneType): Flow<List<ZigbeeSensor>>

    fun observePropertyDevices(accountNumber: String, propertyId: String): Flow<List<HeatpumpController>>
    suspend fun refreshProperty(accountNumber: String, propertyId: String)
    suspend fun fetchPropertyDevices(accountNumber: String, propertyId: String): List<HeatpumpController>
}
