package ta0

/**
 * A calendar date of the network model (bill periods, posted and reading dates, schedule validity),
 * under its shrunk name.
 */
typealias q = kotlinx.datetime.LocalDate
