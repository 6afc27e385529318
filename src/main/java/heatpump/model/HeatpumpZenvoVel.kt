/*
 * Holds one heat pump zone's serializable state and maps its constructor fields onto the base
 * HeatpumpZone properties, so base-type callers read code, schedule and range as zone, operation
 * and temperatureRange.
 */
package heatpump.model

import app.device.settings.ZoneType
import kotlinx.serialization.Serializable
import heatpump.model.HeatpumpZone.Operation
import heatpump.model.HeatpumpZone.TemperatureRangeInCelsius

/**
 * Equality and copy cover all ten constructor values, including the emergency flag and sensor
 * list.
 */
@Serializable
data class HeatpumpZenvoVel(
    override val code: ZoneType,
    override val name: String,
    override val primarySensorCode: String?,
    override val currentOperation: Operation,
    override val previousOperation: Operation?,
    override val isDemandingHeat: Boolean,
    val isInEmergencyMode: Boolean,
    val sensors: List<ZigbeeSensor>,
    override val temperatureRangeInCelsius: TemperatureRangeInCelsius,
    override val schedule: Schedule
) : HeatpumpZone() {

    override val zone: ZoneType
        get() = code

    /**
     * Returns the schedule, not currentOperation.
     */
    override val operation: Schedule
        get() = schedule

    override val temperatureRange: TemperatureRangeInCelsius
        get() = temperatureRangeInCelsius

    // First sensor whose code matches primarySensorCode, or null if none does
    val primarySensor: ZigbeeSensor?
        get() = sensors.firstOrNull { it.code == primarySensorCode }
}
