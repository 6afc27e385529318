/*
 * Maps the gas readings consumption connection, a list of edges plus page info, between JSON and
 * GasReadingsQuery.Consumption. fromJson collects both keys in any order, reads each edge with
 * EdgeAdapter2 and the page info with PageInfoAdapter5, and requires both keys. toJson writes
 * edges and then pageInfo.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import account.tariffcodes.GasReadingsQuery
import app.graphql.api.Adapters

object EdgesPageAdapter : Adapter<GasReadingsQuery.Consumption> {
    private val RESPONSE_NAMES: List<String> = listOf("edges", "pageInfo")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GasReadingsQuery.Consumption {
        var _edges: List<GasReadingsQuery.Edge?>? = null
        var _pageInfo: GasReadingsQuery.PageInfo? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Each element is read as nullable, so a null entry inside the edges array is
                // accepted here and dropped when the model is built.
                0    -> _edges = Adapters.list(Adapters.nullable(Adapters.obj(EdgeAdapter2))).fromJson(reader, customScalarAdapters)
                1    -> _pageInfo = Adapters.obj(PageInfoAdapter5).fromJson(reader, customScalarAdapters)
                -1   -> break
                else -> break
            }
        }

        // filterNotNull removes null edges, so [edgeA, null, edgeB] becomes [edgeA, edgeB] and
        // [null] becomes an empty list. Only an absent edges key, or an absent pageInfo key,
        // reaches missingField.
        return GasReadingsQuery.Consumption(edges = _edges?.filterNotNull()
            ?: missingField(reader, "edges"), pageInfo = _pageInfo
            ?: missingField(reader, "pageInfo"))
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GasReadingsQuery.Consumption) {
        writer.name("edges")
        Adapters.list(Adapters.nullable(Adapters.obj(EdgeAdapter2))).toJson(writer, customScalarAdapters, value.edges)

        writer.name("pageInfo")
        Adapters.obj(PageInfoAdapter5).toJson(writer, customScalarAdapters, value.pageInfo)
    }
}
