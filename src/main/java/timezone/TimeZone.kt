package timezone

/** The time zone of a property, in which its dates and rates are shown. */
typealias TimeZone = kotlinx.datetime.TimeZone
