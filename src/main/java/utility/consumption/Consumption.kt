package utility.consumption

import kotlinx.datetime.LocalDate

/**
 * Either date may be null. Quantity is display text, not a number.
 */
data class Consumption(
    val startDate: LocalDate?,
    val endDate: LocalDate?,
    /** Amount consumed with the units included. */
    val quantity: String,
)
