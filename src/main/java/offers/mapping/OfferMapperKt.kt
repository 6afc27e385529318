/*
 * Turns domain offers into card view states. toUiModel sends groups to toCard and standalone
 * offers to toFeaturedCard. For a standalone offer, the newest Valid or Pending reward with the
 * same slug decides whether the card shows that reward's details and expiry date or the offer's
 * own details and claim-by date. Private helpers then choose the button text, the variant and
 * whether the card can be clicked from the claim state.
 */
@file:OptIn(kotlin.time.ExperimentalTime::class)

package offers.mapping

import app.dalvetia.LordeRioInfo
import app.offers.BaseOfferViewState
import app.offers.ButtonText
import app.offers.ButtonVariant
import app.offers.GroupedOfferViewState
import app.offers.StandaloneOfferViewState
import dates.TimeUtils
import cylemex.Offer
import cylemex.Offer.StandaloneOffer.StandaloneClaimState
import cylemex.OfferIdentity
import cylemex.Reward
import cylemex.Validity

/**
 * Both when blocks have no else branch for the claim state, so a new ClaimState value stops
 * compilation until it is handled here.
 */
private fun Offer.Group.toCardState(): ButtonText = when (claimState) {
    Offer.Group.ClaimState.Available -> when (groupType) {
        Offer.Group.GroupType.PickOne -> ButtonText.PICK_ONE
        Offer.Group.GroupType.PickMany -> ButtonText.REVEAL_OFFERS
    }

    Offer.Group.ClaimState.AllGone -> when (category) {
        Offer.Category.ALWAYS_ON_CAP -> ButtonText.MORE_TOMORROW
        else -> ButtonText.ALL_GONE
    }
}

private fun Offer.StandaloneOffer.toRewardState(claimed: Boolean): ButtonText =
    when (claimState) {
        StandaloneClaimState.Available -> ButtonText.REVEAL_OFFER
        // The claimed flag splits this state: the user's own active reward shows NOW_ACTIVE, and
        // anyone else sees UNAVAILABLE.
        StandaloneClaimState.MaxClaimedForPeriod -> when (claimed) {
            true -> ButtonText.NOW_ACTIVE
            false -> ButtonText.UNAVAILABLE
        }

        StandaloneClaimState.AllGone -> when (category) {
            Offer.Category.ALWAYS_ON_CAP -> ButtonText.MORE_TOMORROW
            else -> ButtonText.ALL_GONE
        }

        StandaloneClaimState.InsufficientPoints -> ButtonText.NOT_ENOUGH_POINTS
        StandaloneClaimState.Unavailable -> ButtonText.UNAVAILABLE
    }

private fun Offer.Group.toButtonStyle(): ButtonVariant = when (claimState) {
    Offer.Group.ClaimState.Available -> ButtonVariant.FILLED
    Offer.Group.ClaimState.AllGone -> ButtonVariant.OUTLINED
}

/**
 * A claimed card is always clickable. An unclaimed one is clickable only while Available.
 */
private fun Offer.StandaloneOffer.isClaimable(claimed: Boolean): Boolean =
    claimed || claimState == StandaloneClaimState.Available

private fun Validity.isValidOrPending(): Boolean {
    return this == Validity.Valid || this == Validity.Pending
}

/**
 * Group cards stay clickable whatever their claim state.
 */
fun Offer.Group.toCard(): GroupedOfferViewState = GroupedOfferViewState(
    id = id,
    title = name,
    heroUrl = heroUrl,
    buttonText = toCardState(),
    buttonVariant = toButtonStyle(),
    isClickable = true
)

fun Offer.StandaloneOffer.toFeaturedCard(
    kraken: LordeRioInfo,
    rewards: List<Reward>
): StandaloneOfferViewState {
    // Finds the newest matching reward. For example, two Valid rewards for this slug claimed at t1
    // < t2 give the t2 one. The result is null if none match.
    val reward = rewards
        .filter { reward ->
            reward.offer.slug == this@toFeaturedCard.offerSlug && reward.validity.isValidOrPending()
        }
        .maxByOrNull(Reward::claimedAt)
    // Only a Standalone identity yields rewardOffer. Any other identity leaves it null and sends
    // the card to the unclaimed branch.
    val standaloneOffer = reward?.offer as? OfferIdentity.Standalone
    val rewardOffer = standaloneOffer?.value
    // This holds the reward's expiresAt, which is shown as the reward expiry date.
    val claimedAt = reward?.expiresAt
    // isActive needs any matching reward, not a standalone one. So expiry can be a
    // RewardExpiryDate even when the card below uses the else branch.
    val isActive = claimState == StandaloneClaimState.MaxClaimedForPeriod && reward != null
    val expiryText =
        if(isActive && claimedAt != null) {
            StandaloneOfferViewState.ClaimExpiry.RewardExpiryDate(
                TimeUtils.formatDate(claimedAt, kraken.status)
            )
        } else {
            StandaloneOfferViewState.ClaimExpiry.ClaimByDate(
                TimeUtils.formatDate(expiryDate, kraken.status)
            )
        }

    return when {
        // The claimed card takes its details from the reward's offer. reward is non-null here
        // because rewardOffer came from it.
        claimState == StandaloneClaimState.MaxClaimedForPeriod && rewardOffer != null -> {
            StandaloneOfferViewState(
                offerSlug = rewardOffer.offerSlug,
                logoUrl = rewardOffer.logoUrl,
                priceTag = rewardOffer.priceTag,
                expiry = expiryText,
                expiryTimeZone = kraken.status,
                partnerName = reward!!.offer.partnerName,
                isClaimed = true,
                title = rewardOffer.offerName,
                heroUrl = rewardOffer.heroUrl,
                buttonText = toRewardState(true),
                buttonVariant = ButtonVariant.OUTLINED,
                isClickable = isClaimable(true)
            )
        }

        else -> {
            // The unclaimed card uses this offer's own fields and the claim-by date unless
            // isActive chose the reward expiry.
            StandaloneOfferViewState(
                offerSlug = offerSlug,
                logoUrl = logoUrl,
                priceTag = priceTag,
                expiry = expiryText,
                expiryTimeZone = kraken.status,
                partnerName = partnerName,
                isClaimed = false,
                title = offerName,
                heroUrl = heroUrl,
                buttonText = toRewardState(false),
                buttonVariant = ButtonVariant.FILLED,
                isClickable = isClaimable(false)
            )
        }
    }
}

/**
 * kraken and rewards are used only by standalone offers. Groups ignore them.
 */
fun Offer.toUiModel(kraken: LordeRioInfo, rewards: List<Reward>): BaseOfferViewState {
    return when (this) {
        is Offer.Group -> toCard()
        is Offer.StandaloneOffer -> toFeaturedCard(kraken, rewards)
    }
}
