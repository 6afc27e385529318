/*
 * Models an offer as one of two shapes: a Group that bundles standalone offers under one name and
 * hero image, or a single StandaloneOffer. Both have a nullable Category.
 */
@file:OptIn(kotlin.time.ExperimentalTime::class)

package cylemex

import kotlin.time.Instant

sealed interface Offer {
    enum class Category {
        ALWAYS_ON, ALWAYS_ON_CAP
    }

    data class Group(
        val id: Int,
        val name: String,
        val groupType: GroupType,
        val heroUrl: String,
        val offers: List<StandaloneOffer>,
        val claimState: ClaimState,
        val category: Category?,
    ) : Offer {
        enum class GroupType {
            PickOne,
            PickMany,
        }

        /**
         * The group's claim state is stored separately from each member offer's claim state.
         */
        enum class ClaimState {
            Available,
            AllGone,
        }
    }

    /**
     * Expiry is always set, while logo, price tag and partner name may be null.
     */
    data class StandaloneOffer(
        val offerSlug: String,
        val logoUrl: String?,
        val heroUrl: String,
        val priceTag: String?,
        val expiryDate: Instant,
        val offerName: String,
        val partnerName: String?,
        val claimState: StandaloneClaimState,
        val category: Category?,
    ) : Offer {
        enum class StandaloneClaimState {
            Available,
            MaxClaimedForPeriod,
            AllGone,
            InsufficientPoints,
            Unavailable,
        }
    }
}
