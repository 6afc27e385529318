/*
 * Holds a weekly schedule as a flat list of slot settings, grouped by weekday when the Schedule is
 * built. withSlotSettings returns a new Schedule with one day's slots replaced, and
 * copySlotSettings folds that over each target day. Lookups use getValue, so a day with no slots
 * throws.
 */
package heatpump.model

import app.datetime.nextDayOfWeek
import app.datetime.previousDayOfWeek
import kotlinx.datetime.DayOfWeek
import kotlinx.datetime.LocalTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("mobile.kraken.heatpump.model.Schedule")
data class Schedule(val slotSettings: List<SlotSetting>) {

    private val dayToSlotSettings = slotSettings.groupBy { it.startTime.dayOfWeek }

    fun copySlotSettings(dayToCopyFrom: DayOfWeek, daysToCopyTo: Set<DayOfWeek>): Schedule {
        val slotSettingsForDayToCopyFrom = getSlotSettingsForDay(dayToCopyFrom)
        return daysToCopyTo.fold(this) { schedule, day -> schedule.withSlotSettings(day, slotSettingsForDayToCopyFrom) }
    }

    fun getSlotSettingsForDay(dayOfWeek: DayOfWeek) = dayToSlotSettings.getValue(dayOfWeek)

    fun getSlotSettingsWithNeighbors(dayOfWeek: DayOfWeek) = buildList {
        // If a day does not start at 00:00, the previous day's last slot still covers its start,
        // so that slot is prepended.
        if (dayToSlotSettings.getValue(dayOfWeek).first().startTime.time != LocalTime(0, 0)) {
            val lastFromPreviousDay = dayToSlotSettings
                .getValue(dayOfWeek.previousDayOfWeek())
                .last()
            add(lastFromPreviousDay)
        }

        addAll(dayToSlotSettings.getValue(dayOfWeek))

        // The next day's first slot is appended only when it also starts after midnight.
        dayToSlotSettings
            .getValue(dayOfWeek.nextDayOfWeek())
            .first()
            .takeIf { it.startTime.time != LocalTime(0, 0) }
            ?.also { add(it) }
    }

    fun withSlotSettings(dayOfWeek: DayOfWeek, slotSettings: List<SlotSetting>): Schedule {
        val mutableDayToSlotSettings = dayToSlotSettings.toMutableMap()
        val slotSettingsToInsert = slotSettings.map { slotSetting ->
            slotSetting.copy(startTime = slotSetting.startTime.copy(dayOfWeek = dayOfWeek))
        }
        mutableDayToSlotSettings[dayOfWeek] = slotSettingsToInsert

        // Rebuilding from the map keeps each day's slots together, with days in the order they
        // first appeared.
        return Schedule(mutableDayToSlotSettings.values.flatten())
    }
}
