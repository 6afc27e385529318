package dm

/** The calendar unit a period steps by (day, week, month, year). */
typealias MeasureKind = kotlinx.datetime.DateTimeUnit
