package app.energy.control

/**
 * Only zone and mode are required. Every other field defaults to M4.X_2.a_2.
 */
data class SetZoneModeParameters(
    val zone: ZoneType,
    val mode: ZoneMode,
    val setpointInCelsius: M4.X_2<Any> = M4.X_2.a_2,
    val scheduleOverrideAction: M4.X_2<SettingAction> = M4.X_2.a_2,
    val endAt: M4.X_2<kotlin.time.Instant> = M4.X_2.a_2,
)
