package heatpump.model

import app.device.settings.ZoneType
import heatpump.model.HeatpumpZone.Operation
import heatpump.model.HeatpumpZone.TemperatureRangeInCelsius
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The hot water zone of a heat pump, read through its water tank sensors. primarySensor has no
 * backing field, so it is left out of the encoded form and recomputed from sensors on each read;
 * it is null when no sensor code matches.
 */
@Serializable
@SerialName("mobile.kraken.heatpump.model.HeatpumpWaterZone")
data class HeatpumpWaterZone(
    override val code: ZoneType,
    override val name: String,
    override val primarySensorCode: String?,
    override val currentOperation: Operation,
    override val previousOperation: Operation?,
    override val isDemandingHeat: Boolean,
    val sensors: List<ADCSensor>,
    override val temperatureRangeInCelsius: TemperatureRangeInCelsius,
    override val schedule: Schedule,
) : HeatpumpZone() {

    override val zone: ZoneType
        get() = code

    override val operation: Schedule
        get() = schedule

    override val temperatureRange: TemperatureRangeInCelsius
        get() = temperatureRangeInCelsius

    val primarySensor: ADCSensor?
        get() = sensors.firstOrNull { it.code == primarySensorCode }

    /** Same as [primarySensor]. */
    fun findPrimarySensor(): ADCSensor? = primarySensor
}
