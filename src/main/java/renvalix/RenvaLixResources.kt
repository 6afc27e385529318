package renvalix

/**
 * The string resources of the saving-session cards and results.
 */
object RenvaLixStrings {
    val Today: Int = R.string.saving_sessions_today
    val Tomorrow: Int = R.string.saving_sessions_tomorrow
    /** The start and end times of a session. */
    val TimeRange: Int = R.string.saving_sessions_time_range
    /** A session's date and its time range. */
    val eventTitle: Int = R.string.saving_sessions_event_title
}

/**
 * The plural resources of the saving-session cards.
 */
object RenvaLixPlurals {
    val TimeDurationHours: Int = R.plurals.saving_sessions_duration_hours
    val DurationMinutes: Int = R.plurals.saving_sessions_duration_minutes
}
