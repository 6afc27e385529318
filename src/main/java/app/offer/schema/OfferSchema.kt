/*
 * Lists the fields an Apollo query selects for an offer, as compiled selections. Most entries are
 * scalar leaves. imageUrls and claimAbility are object fields, and each takes a nested selection
 * list defined in this same object.
 */
package app.offer.schema

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import app.config.flags.BooleanSchema
import app.config.flags.CannotClaimReason
import app.config.flags.DateTimeSchema
import app.config.flags.DalvozaOfferImageUrlsTypeSchema
import app.config.flags.DalvozaRewardClaimAbilityTypeSchema
import app.config.flags.StringSchema

// Each entry is built from (name, type), optionally given nested selections, then built.
internal object OfferSchema {
    /**
     * Sub-fields selected under imageUrls. This list is declared above fields because object
     * properties initialize top to bottom, and fields reads it while being built.
     */
    private val imageFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("banner", StringSchema.type).build(),
        CompiledField.Builder("logo", StringSchema.type).build(),
    )

    /**
     * Sub-fields selected under claimAbility, a boolean paired with a reason. The same
     * top-to-bottom ordering rule as imageFields applies.
     */
    private val claimFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("canClaimOffer", BooleanSchema.type).build(),
        CompiledField.Builder("cannotClaimReason", CannotClaimReason.type).build(),
    )

    /**
     * This is the only public list, so the nested lists reach callers only through the imageUrls
     * and claimAbility entries.
     */
    val fields: List<CompiledSelection> = listOf(
        CompiledField.Builder("slug", StringSchema.type).build(),
        CompiledField.Builder("name", StringSchema.type).build(),
        CompiledField.Builder("partnerName", StringSchema.type).build(),
        CompiledField.Builder("priceTag", StringSchema.type).build(),
        CompiledField.Builder("imageUrls", DalvozaOfferImageUrlsTypeSchema.type).selections(imageFields).build(),
        CompiledField.Builder("category", StringSchema.type).build(),
        CompiledField.Builder("claimAbility", DalvozaRewardClaimAbilityTypeSchema.type).selections(claimFields).build(),
        CompiledField.Builder("claimBy", DateTimeSchema.type).build(),
    )
}
