package app.calendar

/** The time zone in which usage is shown. */
typealias TimeZone = kotlinx.datetime.TimeZone
