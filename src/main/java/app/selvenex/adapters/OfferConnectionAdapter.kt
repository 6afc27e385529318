/*
 * Reads and writes the paged connection of offer groups: an edges array whose entries go through
 * OfferGroupNodeAdapter, and a pageInfo object that goes through PageInfoAdapter. Both fields are
 * required, while each edge may itself be null.
 */
package app.selvenex.adapters

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.graphql.queries.GroupedOffersQuery

object OfferConnectionAdapter : Adapter<GroupedOffersQuery.DalvozaOfferGroups> {
    private val RESPONSE_NAMES: List<String> = listOf("edges", "pageInfo")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GroupedOffersQuery.DalvozaOfferGroups {
        var edges: List<GroupedOffersQuery.Edge?>? = null
        var pageInfo: GroupedOffersQuery.PageInfo? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // nullable() sits inside list(), so the array itself must be present but may hold
                // null entries, such as [null, {node}].
                0 -> edges = (OfferGroupNodeAdapter.obj().nullable()).list().fromJson(reader, customScalarAdapters)
                1 -> pageInfo = PageInfoAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Arguments are evaluated in order, so when both fields are absent the error names edges,
        // not pageInfo.
        return GroupedOffersQuery.DalvozaOfferGroups(
            edges = edges ?: missingField(reader, "edges"),
            pageInfo = pageInfo ?: missingField(reader, "pageInfo")
        )
    }

    /**
     * Fields are written in RESPONSE_NAMES order, and the obj() wrapper used by the caller
     * supplies the braces around them.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GroupedOffersQuery.DalvozaOfferGroups) {
        writer.name("edges")
        (OfferGroupNodeAdapter.obj().nullable()).list().toJson(writer, customScalarAdapters, value.edges)

        writer.name("pageInfo")
        PageInfoAdapter.obj().toJson(writer, customScalarAdapters, value.pageInfo)
    }
}
