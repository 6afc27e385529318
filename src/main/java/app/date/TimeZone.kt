package app.date

/** A time zone, in which dates of instants are taken. */
typealias TimeZone = kotlinx.datetime.TimeZone
