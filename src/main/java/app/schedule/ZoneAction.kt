package app.schedule

import kotlinx.datetime.LocalTime

/**
 * Actions that can be performed on a schedule zone
 * Using sealed interface for type-safe action handling
 */
sealed interface ZoneAction {
    /** Change heating temperature setpoint */
    data class HeatingAction(val newSetpointInCelsius: Double) : ZoneAction

    /** Change cooling temperature setpoint */
    data class CoolingAction(val newSetpointInCelsius: Double) : ZoneAction

    /** Change zone start time */
    data class StartTime(val newTime: LocalTime) : ZoneAction

    /** Change zone end time */
    data class EndTime(val newTime: LocalTime) : ZoneAction

    /** Turn the zone off */
    data object OffAction : ZoneAction
}
