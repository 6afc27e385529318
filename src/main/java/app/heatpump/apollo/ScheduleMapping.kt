/*
 * Converts heat pump domain models into generated request types for display-name updates and zone
 * schedules. Schedules go through two steps: groupSchedules merges the seven weekdays into groups
 * with equal slot lists, then toScheduleRequests turns each group into one ZoneSchedule with a
 * seven-character day mask.
 */
package app.heatpump.apollo

import app.energy.control.ScheduleSettings
import app.energy.control.SensorDisplayNameUpdate
import app.energy.control.SetZoneDisplayNameParameters
import app.energy.control.ZoneSchedule
import app.energy.control.ZoneType
import app.energy.control.fromName
import com.apollographql.apollo.api.Optional
import heatpump.model.Schedule
import heatpump.model.SensorDisplayNameUpdateParameters
import heatpump.model.WeekdayUtil
import heatpump.model.ZoneDisplayNameUpdateParameters
import kotlinx.datetime.DayOfWeek

internal fun List<SensorDisplayNameUpdateParameters>.toZoneUpdates(): List<SensorDisplayNameUpdate> =
    map { update ->
        SensorDisplayNameUpdate(
            sensorCode = update.sensorCode,
            newDisplayName = update.displayName
        )
    }

internal fun List<ZoneDisplayNameUpdateParameters>.toSensorUpdates(): List<SetZoneDisplayNameParameters> =
    map { update ->
        SetZoneDisplayNameParameters(
            zoneCode = ZoneType.fromName(update.zoneCode.name),
            newDisplayName = update.displayName
        )
    }

/**
 * Days are visited in DayOfWeek.entries order, Monday to Sunday. A day joins the first group whose
 * slot list is equal element by element, in order; otherwise it starts a new group. Example:
 * identical weekdays and a different weekend give [MON..FRI] and [SAT, SUN], in order of first
 * appearance.
 */
internal fun Schedule.groupSchedules(): List<GroupedDailySchedules> =
    DayOfWeek.entries
        .map { day -> day to getSlotSettingsForDay(day).map { it.toGroupedSlotSetting() } }
        .fold(mutableListOf<GroupedDailySchedules>()) { acc, (day, slotSettings) ->
            val existing = acc.firstOrNull { it.slotSettings == slotSettings }
            if (existing != null) {
                existing.daysOfWeek.add(day)
            } else {
                acc.add(GroupedDailySchedules(mutableListOf(day), slotSettings))
            }
            acc
        }

internal fun List<GroupedDailySchedules>.toScheduleRequests(): List<ZoneSchedule> =
    map { grouped ->
        val daysMask = "0000000".toCharArray().apply {
            grouped.daysOfWeek.forEach { day ->
                this[WeekdayUtil.toIndex(day)] = '1'
            }
        }.concatToString()

        ZoneSchedule(
            days = daysMask,
            settings = grouped.slotSettings
                .map { slot ->
                    ScheduleSettings(
                        time = slot.startTime,
                        action = slot.zoneState.toRemoteCommand(),
                        setpointInCelsius = Optional.presentIfNotNull(slot.heatSetPointInCelsius)
                    )
                }
        )
    }
