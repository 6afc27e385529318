/*
 * One schedule slot reduced to its start time, optional heat set point and zone on/off state.
 */
package app.heatpump.apollo

import app.device.settings.PowerSwitch
import kotlinx.datetime.LocalTime

internal data class GroupedSlotSetting(
    val startTime: LocalTime,
    val heatSetPointInCelsius: Double?,
    val zoneState: PowerSwitch
)
