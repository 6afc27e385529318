package time

/**
 * A wall-clock date and time (no zone), as telemetry read times are shown to the user.
 */
typealias CalendarDate = kotlinx.datetime.LocalDateTime
