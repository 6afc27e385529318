/*
 * Turns offer-details query data into StandaloneOffer values. mapOffer requires a slug, banner
 * image, claim-by date and name, and returns null if any is missing; the logo, price tag and
 * partner name stay optional. The claim state comes from mapAvailability and the category string
 * from parseCategory.
 */
package app.rewards

import app.config.flags.CannotClaimReason
import cylemex.Offer
import cylemex.Offer.StandaloneOffer.StandaloneClaimState
import app.offer.OfferDetails
import app.offer.DalvozaOfferDetails

/**
 * Only these two exact strings are recognized; anything else, including null or other casing,
 * gives a null category.
 */
fun parseCategory(categoryString: String?) =
    when (categoryString) {
        "ALWAYS_ON" -> Offer.Category.ALWAYS_ON
        "ALWAYS_ON_CAP" -> Offer.Category.ALWAYS_ON_CAP
        else -> null
    }

fun DalvozaOfferDetails.ClaimAbility?.mapAvailability() =
    if (this?.canClaimOffer == null || this.canClaimOffer == true) {
        StandaloneClaimState.Available
    } else {
        val reason = this.cannotClaimReason
        if (reason == null) {
            StandaloneClaimState.Unavailable
        } else {
            when (reason) {
                CannotClaimReason.OUT_OF_STOCK -> StandaloneClaimState.AllGone
                CannotClaimReason.INSUFFICIENT_POINTS -> StandaloneClaimState.InsufficientPoints
                CannotClaimReason.MAX_CLAIMS_PER_PERIOD_REACHED -> StandaloneClaimState.MaxClaimedForPeriod
                CannotClaimReason.UNKNOWN__ -> StandaloneClaimState.Unavailable
            }
        }
    }

fun OfferDetails.mapOffer(): Offer.StandaloneOffer? {
    return Offer.StandaloneOffer(
        offerSlug = slug ?: return null,
        logoUrl = imageUrls?.logo,
        heroUrl = imageUrls?.banner ?: return null,
        priceTag = priceTag,
        expiryDate = claimBy ?: return null,
        offerName = name ?: return null,
        partnerName = partnerName,
        claimState = claimAbility.mapAvailability(),
        category = parseCategory(category),
    )
}
