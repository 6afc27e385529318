/*
 * Maps the GroupedOffersQuery response data to and from JSON. It hands the dalvozaOfferGroups
 * object to OfferConnectionAdapter, which in turn reads edges and pageInfo down to each group
 * node.
 */
package app.selvenex.adapters

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.graphql.queries.GroupedOffersQuery

/**
 * Root adapter for GroupedOffersQuery. It reads only "dalvozaOfferGroups", which stays null when
 * the response leaves it out.
 */
object DalvozaOfferGroupsAdapter : Adapter<GroupedOffersQuery.Data> {
    private val RESPONSE_NAMES: List<String> = listOf("dalvozaOfferGroups")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GroupedOffersQuery.Data {
        var dalvozaOfferGroups: GroupedOffersQuery.DalvozaOfferGroups? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj() handles the braces of the connection object. nullable() turns a JSON null
                // into a null dalvozaOfferGroups instead of calling OfferConnectionAdapter.
                0 -> dalvozaOfferGroups = OfferConnectionAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return GroupedOffersQuery.Data(
            dalvozaOfferGroups = dalvozaOfferGroups
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GroupedOffersQuery.Data) {
        // The key is always written, as null when dalvozaOfferGroups is null, so the output never
        // leaves it out.
        writer.name("dalvozaOfferGroups")
        OfferConnectionAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.dalvozaOfferGroups)
    }
}
