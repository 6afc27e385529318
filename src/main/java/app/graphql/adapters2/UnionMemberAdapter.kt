/*
 * Reads an offer from GroupedOffersQuery by scanning the object once for __typename, then
 * rewinding so the imported offer details adapter reads the fields from the same object. Writing
 * emits __typename and then the detail fields into one JSON object.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import app.graphql.queries.GroupedOffersQuery
import app.offer.OfferDetailsAdapter as DalvozaOfferDetailsAdapter

object UnionMemberAdapter : Adapter<GroupedOffersQuery.DalvozaOffer> {
    private val FIELD_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GroupedOffersQuery.DalvozaOffer {
        var typename: String? = null

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // The rewind happens whatever __typename was and needs the buffered reader that
        // ProductGroupAdapter supplies through obj(true).
        reader.rewind()
        // Read the fragment fields from the same object
        val dalvozaOfferDetails = DalvozaOfferDetailsAdapter.fromJson(reader, customScalarAdapters)

        // This check comes after the details are read, so an offer without __typename still runs
        // the details adapter before missingField throws.
        if (typename == null) {
            missingField(reader, "__typename")
        }
        return GroupedOffersQuery.DalvozaOffer(typename, dalvozaOfferDetails)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GroupedOffersQuery.DalvozaOffer) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        DalvozaOfferDetailsAdapter.toJson(writer, customScalarAdapters, value.dalvozaOfferDetails)
    }

}
