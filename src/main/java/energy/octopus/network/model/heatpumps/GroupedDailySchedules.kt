/*
 * Pairs a list of weekdays with one list of zone slot settings.
 */
package energy.octopus.network.model.heatpumps

import java.time.DayOfWeek

data class GroupedDailySchedules(
    val daysOfWeek: List<DayOfWeek>,
    val slotSettings: List<HeatpumpZone.SlotSetting>
)
