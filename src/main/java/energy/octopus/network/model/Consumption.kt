package energy.octopus.network.model

import ta0.q

/**
 * Quantity stays a string next to its unit; either date may be null.
 */
data class Consumption(
    val startDate: q?,
    val endDate: q?,
    val quantity: String,
    val unit: String,
)
