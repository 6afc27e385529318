package datetime

/**
 * A date with its time of day, as shown in a time zone (see [convert]).
 */
typealias CalendarDate = kotlinx.datetime.LocalDateTime

/** The calendar date of this date-time. */
fun CalendarDate.toLocalDate(): LocalDate = date
