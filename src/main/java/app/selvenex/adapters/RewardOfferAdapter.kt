/*
 * Turns the offer of a reward into RewardHistoryQuery.Offer by reading __typename in a first pass
 * and then parsing the whole object again with OfferDetailsAdapter. RewardAdapter wraps it in
 * obj(true) so the rewind has buffered data to go back to.
 */
package app.selvenex.adapters

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import app.offer.OfferDetailsAdapter
import app.graphql.queries.RewardHistoryQuery

/**
 * Same shape as DalvozaOfferAdapter but for RewardHistoryQuery.Offer. The offer details come from
 * the OfferDetailsAdapter fragment.
 */
object RewardOfferAdapter : Adapter<RewardHistoryQuery.Offer> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RewardHistoryQuery.Offer {
        var __typename: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Rewind so the fragment adapter reads the same object from its start
        reader.rewind()
        val dalvozaOfferDetails = OfferDetailsAdapter.fromJson(reader, customScalarAdapters)

        // The fragment is parsed before this point, so a missing __typename fails through
        // missingField only after OfferDetailsAdapter has run.
        return RewardHistoryQuery.Offer(
            __typename = __typename ?: missingField(reader, "__typename"),
            dalvozaOfferDetails = dalvozaOfferDetails
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RewardHistoryQuery.Offer) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        // Fragment fields are written without a key of their own, directly after __typename in the
        // same object.
        OfferDetailsAdapter.toJson(writer, customScalarAdapters, value.dalvozaOfferDetails)
    }
}
