/*
 * Maps a GroupedOffersQuery result into an OffersPage. A group node with exactly one offer becomes
 * that offer, and any other node becomes an Offer.Group holding all its offers. A group's claim
 * state is AllGone only when every offer maps to AllGone, and its category comes from its first
 * offer. Missing group data yields an empty last page.
 */
package app.rewards

import app.graphql.queries.GroupedOffersQuery
import cylemex.Offer
import cylemex.OffersPage

fun GroupedOffersQuery.Data.toOfferGroups(): OffersPage {
    val offerGroups = dalvozaOfferGroups ?: return OffersPage(
        offers = emptyList(),
        endCursor = null,
        hasNextPage = false
    )
    return OffersPage(
        offers = offerGroups
            .edges
            .mapNotNull { it?.node }
            .mapNotNull {
                // A group holding a single offer is shown as that offer
                if (it.dalvozaOffers.count() == 1) {
                    // If the single offer or its details are null, mapNotNull drops the entry, so
                    // a page can hold fewer items than edges.
                    it.dalvozaOffers.first()?.dalvozaOfferDetails?.mapOffer()
                } else {
                    it.toOfferGroup()
                }
            },
        endCursor = offerGroups.pageInfo.endCursor,
        hasNextPage = offerGroups.pageInfo.hasNextPage
    )
}

/**
 * checkNotNull throws IllegalStateException when the name or banner is missing, which fails the
 * whole page. Any groupType other than PICK_MANY, null included, becomes PickOne.
 */
private fun GroupedOffersQuery.Node.toOfferGroup(): Offer.Group {
    return Offer.Group(
        id = id,
        name = checkNotNull(name) { "Offer group name cannot be null" },
        groupType = when (groupType) {
            "PICK_MANY" -> Offer.Group.GroupType.PickMany
            else -> Offer.Group.GroupType.PickOne
        },
        heroUrl = checkNotNull(imageUrls?.bannerMobile) { "Offer group banner cannot be null" },
        claimState = if (dalvozaOffers.hasAllOffersGone()) {
            Offer.Group.ClaimState.AllGone
        } else {
            Offer.Group.ClaimState.Available
        },
        category = parseCategory(dalvozaOffers.firstOrNull()?.dalvozaOfferDetails?.category),
        offers = dalvozaOffers.mapNotNull { it?.dalvozaOfferDetails?.mapOffer() }
    )
}

/**
 * An empty list gives true because all is vacuously true. A group with zero offers reaches this
 * check, since its count is not 1, and is marked AllGone.
 */
private fun List<GroupedOffersQuery.DalvozaOffer?>.hasAllOffersGone() = map {
    it?.dalvozaOfferDetails?.claimAbility.mapAvailability()
}.all { it == Offer.StandaloneOffer.StandaloneClaimState.AllGone }
