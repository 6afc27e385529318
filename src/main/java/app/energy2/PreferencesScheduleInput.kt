package app.energy2

import com.apollographql.apollo.api.Optional
import kotlinx.datetime.LocalTime as C_2

/**
 * Only min is wrapped in Optional; max is a plain, required Double.
 */
data class PreferencesScheduleInput(
    val dayOfWeek: DayOfWeek,
    val time: C_2,
    val min: Optional<Double?>,
    val max: Double
)
