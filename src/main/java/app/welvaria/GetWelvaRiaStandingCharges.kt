package app.welvaria

import M4.I_2

/**
 * List entries may be null; within an entry only the price is required.
 */
data class GetWelvaRiaStandingCharges(
    val standingCharges: List<StandingCharge?>,
) : I_2.a_2 {
    data class StandingCharge(
        val unitType: String?,
        val pricePerUnitIncTax: Double,
        val threshold: Double?,
    )
}
