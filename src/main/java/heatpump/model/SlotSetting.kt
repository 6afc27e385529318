/*
 * One schedule slot: its weekday start time, heating and optional cooling set points in Celsius,
 * and its zone state.
 */
package heatpump.model

import heatpump.model.enums.ZoneScheduleState
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("mobile.kraken.heatpump.model.SlotSetting")
data class SlotSetting(
    val startTime: LocalDayOfWeekTime,
    val heatSetPointInCelsius: Double?,
    val coolSetPointInCelsius: Double? = null,
    val zoneState: ZoneScheduleState,
)
