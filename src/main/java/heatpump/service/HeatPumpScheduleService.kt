/*
 * Contract for reading and writing a heat pump zone's schedule, keyed by account number, euid,
 * zone and mode. Observing returns a stream that may emit null, and setting takes both the viewed
 * and the current mode.
 */
package heatpump.service

import app.device.settings.ZoneType
import heatpump.model.HeatPumpMode
import heatpump.model.Schedule
import kotlinx.coroutines.flow.Flow

interface HeatPumpScheduleService {
    fun observeSchedule(
        accountNumber: String,
        euid: String,
        zoneCode: ZoneType,
        heatPumpMode: HeatPumpMode
    ): Flow<Schedule?>

    suspend fun setSchedule(
        accountNumber: String,
        euid: String,
        zoneCode: ZoneType,
        viewHeatPumpMode: HeatPumpMode,
        currentHeatPumpMode: HeatPumpMode,
        schedule: Schedule
    )
}
