package app.offer.schema

import M4.t
import M4.z_2
import app.config.flags.BooleanSchema
import app.config.flags.CannotClaimReason
import app.config.flags.DateTimeSchema
import app.config.flags.DalvozaOfferImageUrlsTypeSchema
import app.config.flags.DalvozaRewardClaimAbilityTypeSchema
import app.config.flags.StringSchema

// Each entry is built from (name, type), optionally given nested selections, then built.
internal object OfferSchema {
    /**
     * Selected inside imageUrls, not at the offer's top level.
     */
    private val imageFields: List<z_2> = listOf(
        t.a_2("banner", StringSchema.type).c(),
        t.a_2("logo", StringSchema.type).c(),
    )

    /**
     * Selected inside claimAbility, not at the offer's top level.
     */
    private val claimFields: List<z_2> = listOf(
        t.a_2("canClaimOffer", BooleanSchema.type).c(),
        t.a_2("cannotClaimReason", CannotClaimReason.type).c(),
    )

    /**
     * Must stay below imageFields and claimFields: object properties initialise in declaration
     * order, so moving those lists below would pass null into the nested entries.
     */
    val fields: List<z_2> = listOf(
        t.a_2("slug", StringSchema.type).c(),
        t.a_2("name", StringSchema.type).c(),
        t.a_2("partnerName", StringSchema.type).c(),
        t.a_2("priceTag", StringSchema.type).c(),
        t.a_2("imageUrls", DalvozaOfferImageUrlsTypeSchema.type).e(imageFields).c(),
        t.a_2("category", StringSchema.type).c(),
        t.a_2("claimAbility", DalvozaRewardClaimAbilityTypeSchema.type).e(claimFields).c(),
        t.a_2("claimBy", DateTimeSchema.type).c(),
    )
}
