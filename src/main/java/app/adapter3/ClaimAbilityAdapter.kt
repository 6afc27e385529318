/*
 * Converts the claimAbility JSON object to and from DalvozaOfferDetails.ClaimAbility. fromJson
 * picks out the two known fields by name and builds the data class, and toJson writes both fields
 * back in the same order. The enclosing braces are handled outside this adapter:
 * DalvozaOfferDetailsAdapter wraps it with obj().
 */
package app.adapter3

import app.energy.control.CannotClaimReasonEnum
import adapters4.IdValueAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable

object ClaimAbilityAdapter : Adapter<DalvozaOfferDetails.ClaimAbility> {
    /**
     * Order matters here. selectName returns a position in this list, so index 0 must stay
     * canClaimOffer and index 1 cannotClaimReason to match the branches below.
     */
    val RESPONSE_NAMES = listOf("canClaimOffer", "cannotClaimReason")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DalvozaOfferDetails.ClaimAbility {
        var canClaimOffer: Boolean? = null
        var cannotClaimReason: CannotClaimReasonEnum? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> canClaimOffer = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                // Because of nullable(), a JSON null gives a null reason without IdValueAdapter
                // being called.
                1 -> cannotClaimReason = IdValueAdapter.nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return DalvozaOfferDetails.ClaimAbility(canClaimOffer, cannotClaimReason)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DalvozaOfferDetails.ClaimAbility) {
        writer.name("canClaimOffer")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.canClaimOffer)
        writer.name("cannotClaimReason")
        IdValueAdapter.nullable().toJson(writer, customScalarAdapters, value.cannotClaimReason)
    }
}
