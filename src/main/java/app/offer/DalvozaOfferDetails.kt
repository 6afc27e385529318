/*
 * Holds one offer as Apollo fragment data. Every property is nullable, including the nested
 * ImageUrls and ClaimAbility groups and the claimBy Instant, so a field missing from the response
 * is null rather than an error.
 */
package app.offer

import com.apollographql.apollo3.api.Fragment

import app.time.Instant

import app.config.flags.CannotClaimReason

data class DalvozaOfferDetails(
    val slug: String?,
    val name: String?,
    val partnerName: String?,
    val priceTag: String?,
    val imageUrls: ImageUrls?,
    val category: String?,
    val claimAbility: ClaimAbility?,
    val claimBy: Instant?
) : Fragment.Data {

    data class ImageUrls(
        val banner: String?,
        val logo: String?
    )

    data class ClaimAbility(
        val canClaimOffer: Boolean?,
        val cannotClaimReason: CannotClaimReason?
    )
}
