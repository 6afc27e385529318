package dm

/** A calendar date. */
typealias LocalDate = kotlinx.datetime.LocalDate
