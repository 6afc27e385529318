package datetime

/** A day of the week, Monday first. */
typealias DayOfWeek = kotlinx.datetime.DayOfWeek
