/*
 * Reduces a slot to its time of day, set point and on/off state, so that slots can be compared
 * during grouping.
 */
package app.heatpump.apollo

import heatpump.model.SlotSetting

internal fun SlotSetting.toGroupedSlotSetting(): GroupedSlotSetting =
    GroupedSlotSetting(
        startTime = startTime.time,
        heatSetPointInCelsius = heatSetPointInCelsius,
        zoneState = zoneState
    )
