package time

/** A time zone of the date-time library, as the market and account info name it. */
typealias TimeZone = kotlinx.datetime.TimeZone
