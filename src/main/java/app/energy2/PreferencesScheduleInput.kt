package app.energy2

import M4.X_2
import dm.C_2

/**
 * Only min is wrapped in X_2; max is a plain, required Double.
 */
data class PreferencesScheduleInput(
    val dayOfWeek: DayOfWeek,
    val time: C_2,
    val min: X_2<Double>,
    val max: Double
)
