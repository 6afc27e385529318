/*
 * Builds the selection set for a product offer: descriptive text fields, banner and logo image
 * URLs, whether the offer can be claimed and why not, and the claim deadline. Two nested lists
 * feed the imageUrls and claimAbility fields. No field here uses notNull(), so each value, the
 * nested objects included, may come back null, and no __typename is requested.
 */
package app.query3

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import app.energy.control.BooleanType
import app.energy.control.CannotClaimReasonEnum
import app.energy.control.DateTimeScalar
import schema.OfferImageUrlsType
import schema.RewardClaimAbilityType
import app.energy.control.StringType

object ProductOfferSelections {
    /**
     * These are the image URL fields under imageUrls, both nullable strings.
     */
    private val mediaSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("banner", StringType.stringType).build(),
        CompiledField.Builder("logo", StringType.stringType).build()
    )
    
    /**
     * cannotClaimReason is an enum, and canClaimOffer is a nullable boolean, so the flag may be
     * absent as well as false.
     */
    private val claimSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("canClaimOffer", BooleanType.booleanType).build(),
        CompiledField.Builder("cannotClaimReason", CannotClaimReasonEnum.definition).build()
    )
    
    val selections: List<CompiledSelection> = listOf(
        CompiledField.Builder("slug", StringType.stringType).build(),
        CompiledField.Builder("name", StringType.stringType).build(),
        CompiledField.Builder("partnerName", StringType.stringType).build(),
        CompiledField.Builder("priceTag", StringType.stringType).build(),
        CompiledField.Builder("imageUrls", OfferImageUrlsType.definition).selections(mediaSelections).build(),
        CompiledField.Builder("category", StringType.stringType).build(),
        CompiledField.Builder("claimAbility", RewardClaimAbilityType.definition).selections(claimSelections).build(),
        CompiledField.Builder("claimBy", DateTimeScalar.type).build()
    )
}
