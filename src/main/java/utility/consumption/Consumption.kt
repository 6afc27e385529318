package utility.consumption

import dm.t

/**
 * Either date may be null. Quantity is display text, not a number.
 */
data class Consumption(
    val startDate: t?,
    val endDate: t?,
    /** Amount consumed with the units included. */
    val quantity: String,
)
