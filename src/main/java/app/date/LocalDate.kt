package app.date

/** A date without a time of day or a time zone. */
typealias LocalDate = kotlinx.datetime.LocalDate
