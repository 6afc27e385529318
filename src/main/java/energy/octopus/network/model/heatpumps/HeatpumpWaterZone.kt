/*
 * Models a serializable water heat pump zone, always passing ZoneCode.WATER with its name and
 * schedules up to HeatpumpZone.
 */
package energy.octopus.network.model.heatpumps

import energy.octopus.network.model.heatpumps.enums.ZoneCode
import kotlinx.serialization.Serializable

@Serializable
data class HeatpumpWaterZone(
    val zoneName: String,
    val primarySensorCode: String,
    val currentOperation: HeatpumpZone.Operation,
    val previousOperation: HeatpumpZone.Operation?,
    val isDemandingHeat: Boolean,

    val sensors: List<ADCSensor>,

    val minSetpointCelsius: Double,
    val maxSetpointCelsius: Double,

    val zoneDailySchedules: List<HeatpumpZone.DailySchedule>,
) : HeatpumpZone(
    ZoneCode.WATER,
    zoneName,
    zoneDailySchedules
) {

    /**
     * Searched again on every access; throws NoSuchElementException when no sensor's code equals
     * primarySensorCode.
     */
    val primarySensor: ADCSensor
        get() = sensors.first { it.code == primarySensorCode }

}
