package app.query3

import M4.t
import M4.z_2
import app.energy.control.BooleanType
import app.energy.control.CannotClaimReasonEnum
import app.energy.control.DateTimeScalar
import schema.OfferImageUrlsType
import schema.RewardClaimAbilityType
import app.energy.control.StringType

/**
 * Offer fields carry no id or __typename, so slug is the only identifying string.
 */
object ProductOfferSelections {
    /**
     * Both image fields are plain strings.
     */
    private val mediaSelections: List<z_2> = listOf(
        t.a_2("banner", StringType.stringType).c(),
        t.a_2("logo", StringType.stringType).c()
    )
    
    /**
     * cannotClaimReason is an enum, read next to the boolean canClaimOffer.
     */
    private val claimSelections: List<z_2> = listOf(
        t.a_2("canClaimOffer", BooleanType.booleanType).c(),
        t.a_2("cannotClaimReason", CannotClaimReasonEnum.definition).c()
    )
    
    val selections: List<z_2> = listOf(
        t.a_2("slug", StringType.stringType).c(),
        t.a_2("name", StringType.stringType).c(),
        t.a_2("partnerName", StringType.stringType).c(),
        t.a_2("priceTag", StringType.stringType).c(),
        t.a_2("imageUrls", OfferImageUrlsType.definition).e(mediaSelections).c(),
        t.a_2("category", StringType.stringType).c(),
        t.a_2("claimAbility", RewardClaimAbilityType.definition).e(claimSelections).c(),
        t.a_2("claimBy", DateTimeScalar.type).c()
    )
}
