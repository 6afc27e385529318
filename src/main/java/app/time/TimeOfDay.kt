package app.time

/** A time of day (hours and minutes, no date or zone), as schedules carry it. */
typealias TimeOfDay = kotlinx.datetime.LocalTime
