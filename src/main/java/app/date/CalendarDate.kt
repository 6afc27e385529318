package app.date

/** A calendar date, without a time of day or a time zone. */
typealias CalendarDate = kotlinx.datetime.LocalDate
