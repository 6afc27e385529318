/*
 * Pairs an estimated amount with the currency it is given in.
 */
package app.tariff

internal data class CostCurrencyAmount(
    val estimatedAmount: Double,
    val currency: String
)
