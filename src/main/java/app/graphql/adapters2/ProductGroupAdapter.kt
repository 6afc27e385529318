/*
 * Converts a product group node of GroupedOffersQuery: an integer id, the optional name, groupType
 * and imageUrls, and a list of offers. Each offer is a union member read by UnionMemberAdapter
 * inside a buffered object wrapper, because that adapter rewinds the reader to read fragment
 * fields from the same object.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.graphql.queries.GroupedOffersQuery

object ProductGroupAdapter : Adapter<GroupedOffersQuery.Node> {
    private val FIELD_NAMES = listOf("id", "name", "groupType", "imageUrls", "dalvozaOffers")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GroupedOffersQuery.Node {
        var id: Int? = null
        var name: String? = null
        var groupType: String? = null
        var imageUrls: GroupedOffersQuery.ImageUrls? = null
        // Declared with nullable elements to match the Node field, although the list adapter used
        // below only produces non-null elements.
        var dalvozaOffers: List<GroupedOffersQuery.DalvozaOffer?>? = null

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                // IntAdapter does not accept a JSON null, so id must be a number whenever it is
                // present.
                0 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
                1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> groupType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> imageUrls = BannerMobileAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                // obj(true) buffers the whole offer object so that UnionMemberAdapter can call
                // rewind and read it a second time.
                4 -> dalvozaOffers = UnionMemberAdapter.obj(true).list().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Only id and dalvozaOffers are checked after the loop. name, groupType and imageUrls may
        // stay null in the built Node.
        if (id == null) {
            missingField(reader, "id")
        }
        // Optional field: name
        // Optional field: groupType
        // Optional field: imageUrls
        if (dalvozaOffers == null) {
            missingField(reader, "dalvozaOffers")
        }
        return GroupedOffersQuery.Node(id, name, groupType, imageUrls, dalvozaOffers)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GroupedOffersQuery.Node) {
        writer.name("id")
        IntAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("name")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("groupType")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.groupType)
        writer.name("imageUrls")
        BannerMobileAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.imageUrls)
        writer.name("dalvozaOffers")
        // The list adapter takes no null elements, so nulls in the Node's list are removed before
        // writing; [offerA, null] is written as a one-element array.
        UnionMemberAdapter.obj(true).list().toJson(writer, customScalarAdapters, value.dalvozaOffers.filterNotNull())
    }

}
