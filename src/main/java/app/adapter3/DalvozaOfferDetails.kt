/*
 * Holds an offer's fields as DalvozaOfferDetailsAdapter parses them, with every field nullable so
 * that missing or null JSON values fit. The file-level opt-in allows kotlin.time.Instant to be
 * used for claimBy.
 */
@file:OptIn(kotlin.time.ExperimentalTime::class)

package app.adapter3

import app.energy.control.CannotClaimReasonEnum
import com.apollographql.apollo.api.Fragment

data class DalvozaOfferDetails(
    val slug: String?,
    val name: String?,
    val partnerName: String?,
    val priceTag: String?,
    val imageUrls: ImageUrls?,
    val category: String?,
    val claimAbility: ClaimAbility?,
    val claimBy: kotlin.time.Instant?
) : Fragment.Data {

    data class ImageUrls(
        val banner: String?,
        val logo: String?
    )

    data class ClaimAbility(
        val canClaimOffer: Boolean?,
        val cannotClaimReason: CannotClaimReasonEnum?
    )
}
