package app.calendar

/** A local date and time, as usage periods start and end. */
typealias CalendarDate = kotlinx.datetime.LocalDateTime
