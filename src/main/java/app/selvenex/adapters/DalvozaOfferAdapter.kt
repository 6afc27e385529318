/*
 * Builds one offer of a group from its required __typename plus the OfferDetailsAdapter fragment,
 * which is read from the same JSON object. The first pass takes only __typename, then the reader
 * is rewound and the fragment adapter parses the object again. For that reason OfferGroupAdapter
 * wraps this adapter in obj(true), which makes the object re-readable.
 */
package app.selvenex.adapters

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import app.offer.OfferDetailsAdapter
import app.graphql.queries.GroupedOffersQuery

object DalvozaOfferAdapter : Adapter<GroupedOffersQuery.DalvozaOffer> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GroupedOffersQuery.DalvozaOffer {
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

        // OfferDetailsAdapter has already run by this point, so a missing __typename throws
        // through missingField only after the fragment is parsed.
        return GroupedOffersQuery.DalvozaOffer(
            __typename = __typename ?: missingField(reader, "__typename"),
            dalvozaOfferDetails = dalvozaOfferDetails
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GroupedOffersQuery.DalvozaOffer) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        // No name is written before the fragment, so its fields land in the same object right
        // after __typename.
        OfferDetailsAdapter.toJson(writer, customScalarAdapters, value.dalvozaOfferDetails)
    }
}
