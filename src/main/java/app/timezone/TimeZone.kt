package app.timezone

/** A time zone, as kotlinx-datetime defines it. */
typealias TimeZone = kotlinx.datetime.TimeZone
