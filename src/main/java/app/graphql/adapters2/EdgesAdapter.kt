/*
 * Converts the ElectricityMeterReadings connection, a list of edges, between JSON and its model.
 * fromJson reads edges as an array whose elements may be null, requires the key to be present, and
 * keeps only the non-null edges. toJson writes the remaining edges back through the same
 * EdgeNodeAdapter chain. ElectricityMeterReadingsAdapter reaches this adapter for the query's
 * electricityMeterReadings field.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import account.tariffcodes.RecentElectricityMeterReadingsQuery

object EdgesAdapter :
    Adapter<RecentElectricityMeterReadingsQuery.ElectricityMeterReadings> {
    private val RESPONSE_NAMES = listOf("edges")
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): RecentElectricityMeterReadingsQuery.ElectricityMeterReadings {
        // The element adapter is wrapped in nullable() before list(), so a null entry inside the
        // array parses as null rather than failing.
        var edges: List<RecentElectricityMeterReadingsQuery.Edge?>? = null
        while (true) {
            when (
                reader.selectName(
                    RESPONSE_NAMES,
                )
            ) {
                // Here StringAdapter is outermost, with no IntAdapter around it, unlike the timeslot and
                // telemetry lists. a uses the same form.
                0 ->
                    edges =
                        (EdgeNodeAdapter.obj().nullable()).list()
                            .fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // missingField throws when edges never appeared, which is what lets edges be smart-cast to
        // non-null for the filterNotNull call below.
        if (edges == null) {
            missingField(reader, "edges")
        }
        // Null entries are dropped here, so [edge, null, edge] becomes a two-element list.
        // Positions in the model therefore do not always match positions in the JSON array.
        return RecentElectricityMeterReadingsQuery.ElectricityMeterReadings(edges = edges.filterNotNull())
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: RecentElectricityMeterReadingsQuery.ElectricityMeterReadings,
    ) {
        // After fromJson, value.edges holds no nulls, so a read-then-write round trip writes only
        // the edges that survived filtering.
        writer.name("edges")
        (EdgeNodeAdapter.obj().nullable()).list()
            .toJson(writer, customScalarAdapters, value.edges)
    }
}
