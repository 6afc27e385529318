/*
 * Converts the ClaimAbility pair to and from Apollo JSON. fromJson fills two nullable locals by
 * name, in whatever order the JSON gives them, then builds the object; a field that never appears
 * stays null. toJson writes both names in a fixed order and emits JSON null for null values. It
 * opens no object itself, so the caller must wrap it, as OfferDetailsAdapter does with obj().
 */
package app.offer

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.nullable

import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

import app.config.flags.CannotClaimReason
import app.graphql.adapters.CannotClaimReasonAdapter

object ClaimAbilityAdapter : Adapter<DalvozaOfferDetails.ClaimAbility> {

    /**
     * Positions here are the indexes matched in fromJson, so reordering the list changes which
     * local each field lands in.
     */
    private val FIELD_NAMES = listOf( "canClaimOffer", "cannotClaimReason")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DalvozaOfferDetails.ClaimAbility {
        var canClaimOffer: Boolean? = null
        var cannotClaimReason: CannotClaimReason? = null

        // Reads fields until the reader reports a name outside FIELD_NAMES.
        loop@ while (true) {
            when(reader.selectName(FIELD_NAMES)) {
                0 -> canClaimOffer = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                1 -> cannotClaimReason = CannotClaimReasonAdapter.nullable().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        return DalvozaOfferDetails.ClaimAbility(
            canClaimOffer = canClaimOffer,
            cannotClaimReason = cannotClaimReason
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DalvozaOfferDetails.ClaimAbility) {
        writer.name("canClaimOffer")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.canClaimOffer)
        writer.name("cannotClaimReason")
        CannotClaimReasonAdapter.nullable().toJson(writer, customScalarAdapters, value.cannotClaimReason)
    }
}
