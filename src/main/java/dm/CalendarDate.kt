package dm

/**
 * A local date and time of day, as usage periods start and end (compared with the LocalDateTime
 * minimum date of the selection).
 */
typealias CalendarDate = kotlinx.datetime.LocalDateTime
