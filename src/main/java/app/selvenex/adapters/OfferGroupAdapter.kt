/*
 * Converts one offer group node between JSON and GroupedOffersQuery.Node. It reads a required
 * integer id, an optional name, groupType and imageUrls, and a required list of offers. imageUrls
 * goes to BannerMobileAdapter and each offer goes to DalvozaOfferAdapter. toJson writes the same
 * five fields in the same order, always including the nullable ones.
 */
package app.selvenex.adapters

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

object OfferGroupAdapter : Adapter<GroupedOffersQuery.Node> {
    /**
     * This order fixes the when indices below: "id" is 0 and "dalvozaOffers" is 4, so reordering
     * must renumber the branches.
     */
    private val RESPONSE_NAMES: List<String> = listOf("id", "name", "groupType", "imageUrls", "dalvozaOffers")

    /**
     * For {"id": 7, "dalvozaOffers": []} this yields Node(id = 7, name = null, groupType = null,
     * imageUrls = null, dalvozaOffers = []). The JSON may list the fields in any order.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GroupedOffersQuery.Node {
        var id: Int? = null
        var name: String? = null
        var groupType: String? = null
        var imageUrls: GroupedOffersQuery.ImageUrls? = null
        var dalvozaOffers: List<GroupedOffersQuery.DalvozaOffer?>? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // id has no nullable() wrapper, unlike the optional fields below.
                0 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
                1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> groupType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> imageUrls = BannerMobileAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                // obj(true) buffers each offer object so DalvozaOfferAdapter can rewind and read
                // it twice. For [null, {...}] the list holds null, then one DalvozaOffer.
                4 -> dalvozaOffers = DalvozaOfferAdapter.obj(true).nullable().list().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Only id and dalvozaOffers have no null default; when either is absent, M4.f_2.a gets
        // the field name. name, groupType and imageUrls may stay null.
        return GroupedOffersQuery.Node(
            id = id ?: missingField(reader, "id"),
            name = name,
            groupType = groupType,
            imageUrls = imageUrls,
            dalvozaOffers = dalvozaOffers ?: missingField(reader, "dalvozaOffers")
        )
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
        // The same buffered chain as in fromJson is used, so each offer is written with its
        // fragment fields inline.
        DalvozaOfferAdapter.obj(true).nullable().list().toJson(writer, customScalarAdapters, value.dalvozaOffers)
    }
}
