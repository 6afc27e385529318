/*
 * Does the same mapping as OfferMappers, but for the reward-history offer details type and its own
 * CannotClaimReasonEnum. It produces the StandaloneOffer values that coupon mapping wraps for
 * Partner and Unknown vendors.
 */
package app.rewards

import app.adapter3.DalvozaOfferDetails as RewardOfferDetails
import cylemex.Offer
import cylemex.Offer.StandaloneOffer.StandaloneClaimState
import app.energy.control.CannotClaimReasonEnum

fun RewardOfferDetails.ClaimAbility?.mapVoucherAvailability(): StandaloneClaimState =
    if (this?.canClaimOffer == null || this.canClaimOffer == true) {
        StandaloneClaimState.Available
    } else {
        when (this.cannotClaimReason) {
            CannotClaimReasonEnum.OUT_OF_STOCK -> StandaloneClaimState.AllGone
            CannotClaimReasonEnum.INSUFFICIENT_POINTS -> StandaloneClaimState.InsufficientPoints
            CannotClaimReasonEnum.MAX_CLAIMS_PER_PERIOD_REACHED -> StandaloneClaimState.MaxClaimedForPeriod
            // A null reason and UNKNOWN__ both map to Unavailable, the same result mapAvailability
            // reaches with a separate null check.
            CannotClaimReasonEnum.UNKNOWN__, null -> StandaloneClaimState.Unavailable
        }
    }

/**
 * Returns null unless the slug, banner, claim-by date and name are all present.
 */
fun RewardOfferDetails.mapVoucherOffer(): Offer.StandaloneOffer? {
    return Offer.StandaloneOffer(
        offerSlug = slug ?: return null,
        logoUrl = imageUrls?.logo,
        heroUrl = imageUrls?.banner ?: return null,
        priceTag = priceTag,
        expiryDate = claimBy ?: return null,
        offerName = name ?: return null,
        partnerName = partnerName,
        claimState = claimAbility.mapVoucherAvailability(),
        category = parseCategory(category),
    )
}
