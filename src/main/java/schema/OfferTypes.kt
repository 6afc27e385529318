package schema

import com.apollographql.apollo.api.ObjectType

/**
 * Schema type of a product offer's imageUrls.
 */
class OfferImageUrlsType {
    companion object {
        val definition: ObjectType = ObjectType.Builder("OfferImageUrlsType").build()
    }
}

/**
 * Schema type of a product offer's claimAbility.
 */
class RewardClaimAbilityType {
    companion object {
        val definition: ObjectType = ObjectType.Builder("RewardClaimAbilityType").build()
    }
}
