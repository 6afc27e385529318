package app.time

/** A day of the week; the app uses kotlinx-datetime's. */
typealias DayOfWeek = kotlinx.datetime.DayOfWeek
