package datetime

/**
 * Calendar dates are the date-time library's LocalDate.
 */
typealias LocalDate = kotlinx.datetime.LocalDate
