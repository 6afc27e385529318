package date

/** A date without a time of day or a time zone. */
typealias LocalDate = kotlinx.datetime.LocalDate

/** A calendar day, as the API gives the day a transaction was posted. */
typealias CalendarDate = kotlinx.datetime.LocalDate
