package calendar

/** A day of the week, as the schedule screens use it: the date-time library's [kotlinx.datetime.DayOfWeek]. */
typealias DayOfWeek = kotlinx.datetime.DayOfWeek
