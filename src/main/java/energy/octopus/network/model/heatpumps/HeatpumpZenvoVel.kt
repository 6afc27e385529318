/*
 * Holds one heat pump zone's state, passing its zone code, name and daily schedules to the
 * HeatpumpZone base and keeping operation, heat demand, emergency mode and sensor data itself; the
 * primary sensor is looked up from the sensor list on every read.
 */
package energy.octopus.network.model.heatpumps

import energy.octopus.network.model.heatpumps.enums.ZoneCode
import kotlinx.serialization.Serializable

@Serializable
data class HeatpumpZenvoVel(
    val zoneCode: ZoneCode,
    val zoneName: String,
    val primarySensorCode: String?,
    val currentOperation: HeatpumpZone.Operation,
    val previousOperation: HeatpumpZone.Operation?,
    val isDemandingHeat: Boolean,
    val isInEmergencyMode: Boolean,
    val sensors: List<ZigbeeSensor>,
    val zoneDailySchedules: List<HeatpumpZone.DailySchedule>,
) : HeatpumpZone(zoneCode, zoneName, zoneDailySchedules) {
    @Suppress("unused")
    // The sensor whose code matches primarySensorCode, if any
    val primarySensor: ZigbeeSensor?
        get() =
            sensors.firstOrNull {
                // When several sensors share that code, the first one in list order is returned.
                it.code == primarySensorCode
            }
}
