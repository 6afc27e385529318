/*
 * Holds the weekdays that share one identical list of slot settings.
 */
package app.heatpump.apollo

import kotlinx.datetime.DayOfWeek

internal data class GroupedDailySchedules(
    val daysOfWeek: MutableList<DayOfWeek>,
    val slotSettings: List<GroupedSlotSetting>
)
