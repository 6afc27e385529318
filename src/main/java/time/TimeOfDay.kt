package time

/** A time of day (hours and minutes, no date or zone). */
typealias TimeOfDay = kotlinx.datetime.LocalTime
