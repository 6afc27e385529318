package datetime

import kotlinx.datetime.DateTimeUnit

/** The calendar unit a rate or a period is measured in. */
typealias MeasureKind = DateTimeUnit

// The four calendar units that have a display name of their own, shortest first.
val DateTimeUnit.Companion.first: DateTimeUnit get() = DAY
val DateTimeUnit.Companion.second: DateTimeUnit get() = WEEK
val DateTimeUnit.Companion.third: DateTimeUnit get() = MONTH
val DateTimeUnit.Companion.fourth: DateTimeUnit get() = YEAR
