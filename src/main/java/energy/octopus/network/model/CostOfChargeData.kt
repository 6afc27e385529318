package energy.octopus.network.model

import ta0.t_2

/**
 * The totals are typed Number, so convert them before doing arithmetic or comparing them.
 */
data class CostOfChargeData(
    val isSmartCharge: Boolean,
    val date: t_2,
    val totalConsumptionKwh: Number,
    val totalCostExclTax: Number,
    val totalCostInclTax: Number,
)
