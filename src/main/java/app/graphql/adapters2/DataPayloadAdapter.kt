/*
 * Reads and writes a reward history offer, which pairs its __typename with offer details parsed by
 * OfferDetailsAdapter from the same JSON object. fromJson first scans the object for __typename
 * and then rewinds the reader so that OfferDetailsAdapter can scan the object again. toJson writes
 * __typename and then lets OfferDetailsAdapter write into the same object without opening a new
 * one.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import app.graphql.queries.RewardHistoryQuery
import app.offer.OfferDetailsAdapter
import app.graphql.api.Adapters

object DataPayloadAdapter : Adapter<RewardHistoryQuery.Offer> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RewardHistoryQuery.Offer {
        var __typename: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0    -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                -1   -> break
                else -> break
            }
        }

        // The fragment adapter reads the same object again from its start
        reader.rewind()
        val offerDetails = OfferDetailsAdapter.fromJson(reader, customScalarAdapters)

        // The __typename check comes after the fragment has been read, so an object without it
        // passes through OfferDetailsAdapter before missingField throws.
        return RewardHistoryQuery.Offer(__typename = __typename ?: missingField(reader, "__typename"), dalvozaOfferDetails = offerDetails)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: RewardHistoryQuery.Offer,
    ) {
        writer.name("__typename")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        // No key is written before this call, so the offer detail fields sit beside __typename in
        // one object, which is where fromJson looks for them after its rewind.
        OfferDetailsAdapter.toJson(writer, customScalarAdapters, value.dalvozaOfferDetails)
    }
}
