/*
 * Holds the decoded standingCharges list, where any entry may be null and only pricePerUnitIncTax
 * is required.
 */
package app.welvaria

import com.apollographql.apollo.api.Fragment


data class GetWelvaRiaStandingCharges(
    val standingCharges: List<StandingCharge?>,
) : Fragment.Data {
    data class StandingCharge(
        val unitType: String?,
        val pricePerUnitIncTax: Double,
        val threshold: Double?,
    )
}
