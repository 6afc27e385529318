@file:OptIn(kotlin.time.ExperimentalTime::class)

package app.energy.control

import com.apollographql.apollo.api.Optional

/**
 * Only zone and mode are required. Every other field defaults to Optional.Absent.
 */
data class SetZoneModeParameters(
    val zone: ZoneType,
    val mode: ZoneMode,
    val setpointInCelsius: Optional<Any?> = Optional.Absent,
    val scheduleOverrideAction: Optional<SettingAction?> = Optional.Absent,
    val endAt: Optional<kotlin.time.Instant?> = Optional.Absent,
)
