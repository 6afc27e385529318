/*
 * Reads and writes the paged offer-group connection of GroupedOffersQuery, which is a list of
 * edges plus a pageInfo block. Each edge is handed to NodeEdgeAdapter and pageInfo to
 * PageInfoAdapter2, so this object handles only the two field names and the required checks.
 */
package app.graphql.adapters2

import app.graphql.MissingFieldException
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.api.nullable
import app.graphql.queries.GroupedOffersQuery

object ConnectionAdapter3 : Adapter<GroupedOffersQuery.DalvozaOfferGroups> {
    private val RESPONSE_FIELDS = listOf("edges", "pageInfo")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GroupedOffersQuery.DalvozaOfferGroups {
        var edges: List<GroupedOffersQuery.Edge?>? = null
        var pageInfo: GroupedOffersQuery.PageInfo? = null

        while (true) {
            when (reader.selectName(RESPONSE_FIELDS)) {
                // Array entries that are JSON null stay as null elements in edges; non-null
                // entries are parsed by NodeEdgeAdapter.
                0 -> edges = list(nullable(notNull(NodeEdgeAdapter))).fromJson(reader, customScalarAdapters)
                1 -> pageInfo = notNull(PageInfoAdapter2).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Both fields are required, and a missing edges or pageInfo ends parsing with an
        // exception. A page with no results must therefore still send an empty edges array.
        if (edges == null) {
            missingField(reader, "edges")
            throw MissingFieldException()
        }
        if (pageInfo == null) {
            missingField(reader, "pageInfo")
            throw MissingFieldException()
        }
        return GroupedOffersQuery.DalvozaOfferGroups(
                edges = edges,
                pageInfo = pageInfo
        )
    }

    /**
     * Only name/value pairs are written here, so the caller must already have opened the enclosing
     * JSON object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GroupedOffersQuery.DalvozaOfferGroups) {
        writer.name("edges")
        list(nullable(notNull(NodeEdgeAdapter))).toJson(writer, customScalarAdapters, value.edges)
        writer.name("pageInfo")
        notNull(PageInfoAdapter2).toJson(writer, customScalarAdapters, value.pageInfo)
    }
}
