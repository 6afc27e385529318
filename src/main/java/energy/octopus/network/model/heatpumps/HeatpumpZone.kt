package energy.octopus.network.model.heatpumps

import energy.octopus.network.model.heatpumps.enums.OperationMode
import energy.octopus.network.model.heatpumps.enums.ZoneCode
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalTime
import kotlinx.serialization.Serializable
import java.time.DayOfWeek

/**
 * Represents a zone in a heat pump system.
 */
@Serializable
public sealed class HeatpumpZone(
    public val code: ZoneCode,
    public val name: String,
    public val dailySchedules: List<DailySchedule>,
) {
    
    /**
     * Represents the schedule for a specific day in a weekly calendar.
     */
    @Serializable
    public data class DailySchedule(
        val dayOfWeek: DayOfWeek,
        val slotSettings: List<SlotSetting> = emptyList(),
    )

    /**
     * Represents a time slot within a daily schedule, defining the start time,
     * action and temperature setting for a zone.
     */
    @Serializable
    public data class SlotSetting(
        val startTime: LocalTime,
        val action: ScheduleAction,
        val setPointInCelsius: Double?, // Temperature in Celsius
    )

    /**
     * Represents the operation state of the zone.
     */
    @Serializable
    public data class Operation(
        val mode: OperationMode,
        val temperatureInCelsius: Double,
        val end: Instant? = null,
    )
}
