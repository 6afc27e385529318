/*
 * One charge's date, smart-charge flag, kWh used and costs with and without tax.
 */
package energy.octopus.network.model

import kotlinx.datetime.LocalDateTime

data class CostOfChargeData(
    val isSmartCharge: Boolean,
    val date: LocalDateTime,
    val totalConsumptionKwh: Number,
    val totalCostExclTax: Number,
    val totalCostInclTax: Number,
)
