/*
 * Converts the paginated consumption connection of GetSmartElectricityReadingsQuery: an edges
 * array read element by element through EdgeAdapter, and a pageInfo object handled by
 * PageInfoAdapter3. Both fields must be present, and null array entries are dropped while reading.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import account.tariffcodes.GetSmartElectricityReadingsQuery

object ConnectionAdapter2: Adapter<GetSmartElectricityReadingsQuery.Consumption> {
    private val FIELD_NAMES = listOf("edges", "pageInfo")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSmartElectricityReadingsQuery.Consumption {
        var edges: List<GetSmartElectricityReadingsQuery.Edge?>? = null
        var pageInfo: GetSmartElectricityReadingsQuery.PageInfo? = null

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                // Each array element may be a JSON null, so the element adapter is wrapped in
                // nullable before list.
                0 -> edges = (EdgeAdapter.obj().nullable()).list().fromJson(reader, customScalarAdapters)
                1 -> pageInfo = PageInfoAdapter3.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // missingField throws, which lets the compiler treat edges and pageInfo as non-null below.
        if (edges == null) {
            missingField(reader, "edges")
        }
        if (pageInfo == null) {
            missingField(reader, "pageInfo")
        }
        // filterNotNull drops null edges, so an array [edgeA, null, edgeB] becomes a two-element
        // list, shorter than the JSON array.
        return GetSmartElectricityReadingsQuery.Consumption(edges.filterNotNull(), pageInfo)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetSmartElectricityReadingsQuery.Consumption) {
        writer.name("edges")
        (EdgeAdapter.obj().nullable()).list().toJson(writer, customScalarAdapters, value.edges)
        writer.name("pageInfo")
        PageInfoAdapter3.obj().toJson(writer, customScalarAdapters, value.pageInfo)
    }


}
