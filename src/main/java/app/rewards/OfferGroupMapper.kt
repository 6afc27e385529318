/*
 * Turns a grouped-offers response into an OffersPage. A node holding exactly one offer becomes
 * that standalone offer, and any other node becomes an Offer.Group. Paging data is copied through
 * unchanged, and a missing connection gives an empty page with hasNextPage false.
 */
package app.rewards

import app.graphql.queries.GroupedOffersQuery
import cylemex.Offer
import cylemex.OffersPage

fun GroupedOffersQuery.Data.toRewardOffers(): OffersPage =
    dalvozaOfferGroups
        ?.let { connection ->
            val offers = connection.edges.mapNotNull { edge -> edge?.node }.mapNotNull { node ->
                if (node.dalvozaOffers.size == 1) {
                    // single() returns the one entry even when it is null. A one-offer node whose
                    // entry or details are null is therefore dropped from the page.
                    node.dalvozaOffers.single()?.dalvozaOfferDetails?.mapOffer()
                } else {
                    node.toOfferGroup()
                }
            }
            OffersPage(
                offers = offers,
                endCursor = connection.pageInfo.endCursor,
                hasNextPage = connection.pageInfo.hasNextPage,
            )
        }
        ?: OffersPage(
            offers = emptyList(),
            endCursor = null,
            hasNextPage = false,
        )

/**
 * error() throws when the name or banner is null, which fails the whole page instead of skipping
 * this group.
 */
private fun GroupedOffersQuery.Node.toOfferGroup(): Offer.Group = Offer.Group(
    id,
    name ?: error("Offer group name cannot be null"),
    groupType.let {
        // Any value other than PICK_MANY falls back to PickOne.
        when (it) {
            "PICK_MANY" -> Offer.Group.GroupType.PickMany
            else -> Offer.Group.GroupType.PickOne
        }
    },
    imageUrls?.bannerMobile ?: error("Offer group banner cannot be null"),
    offers = dalvozaOffers.mapNotNull { it?.dalvozaOfferDetails?.mapOffer() },
    claimState = if (dalvozaOffers.areAllGone) {
        Offer.Group.ClaimState.AllGone
    } else {
        Offer.Group.ClaimState.Available
    },
    category = parseCategory(
        dalvozaOffers.firstOrNull()?.dalvozaOfferDetails?.category,
    ),
)

/**
 * Null entries are mapped as well. For example, [AllGone, Available] gives false, and an empty
 * list gives true.
 */
private val List<GroupedOffersQuery.DalvozaOffer?>.areAllGone: Boolean
    get() = map { offer -> offer?.dalvozaOfferDetails?.claimAbility.mapAvailability() }
        .let { claimStates ->
            claimStates.isEmpty() || claimStates.all { it == Offer.StandaloneOffer.StandaloneClaimState.AllGone }
        }
