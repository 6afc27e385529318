package app.energy.control

import com.apollographql.apollo.api.Optional
import time.TimeOfDay

/**
 * For setpointInCelsius, Absent omits the field, while Present(null) sends an explicit null.
 */
data class ScheduleSettings(
    /**
     * The time when the action should be carried out
     */
    val time: TimeOfDay,
    /**
     * The action to carry out
     */
    val action: String,
    /**
     * The target temperature for the schedule
     */
    val setpointInCelsius: Optional<Any?> = Optional.Absent,
)
