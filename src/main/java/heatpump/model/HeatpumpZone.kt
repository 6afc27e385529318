/*
 * Defines the serializable sealed base for one heat pump zone, whose subclasses supply its type,
 * name, schedule, temperature range, current and previous operation, and heat demand. Nested
 * Operation pairs a mode with a target temperature and an optional end time.
 * TemperatureRangeInCelsius gives bounds and step. The fixed serial names set the type identifiers
 * written to serialized data.
 */
@file:OptIn(ExperimentalTime::class)

package heatpump.model

import app.device.settings.OperationMode
import app.device.settings.ZoneType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlin.time.ExperimentalTime
import kotlin.time.Instant

@Serializable
@SerialName("mobile.kraken.heatpump.model.HeatpumpZone")
sealed class HeatpumpZone {

    abstract val zone: ZoneType
    abstract val name: String
    abstract val operation: Schedule
    internal abstract val temperatureRange: TemperatureRangeInCelsius
    abstract val code: ZoneType
    abstract val primarySensorCode: String?
    abstract val currentOperation: Operation
    abstract val previousOperation: Operation?
    abstract val isDemandingHeat: Boolean
    abstract val temperatureRangeInCelsius: TemperatureRangeInCelsius
    abstract val schedule: Schedule

    /**
     * Because end defaults to null, serialized operations without an end field still decode.
     */
    @Serializable
    @SerialName("mobile.kraken.heatpump.model.HeatpumpZone.Operation")
    data class Operation(
        val mode: OperationMode,
        val temperatureInCelsius: Double,
        val end: Instant? = null
    )

    /**
     * Checks only zone, not code.
     */
    val isWater: Boolean
        get() = zone == ZoneType.WATER
    @Serializable
    @SerialName("mobile.kraken.heatpump.model.HeatpumpZone.TemperatureRangeInCelsius")
    data class TemperatureRangeInCelsius(val minimum: Double, val maximum: Double, val increment: Double)
}
