/*
 * Converts the query's top-level data, whose one field "lordeRioStatus" holds a list of status
 * entries. It builds the list adapter by wrapping LordeRioStatus in obj(), nullable() and list().
 * fromJson and toJson build the same composed adapter, so both directions accept the same shapes.
 */
package app.quabeno.graphql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.brinovel.LordeRioStatusQuery

object LordeRioStatusAdapter : Adapter<LordeRioStatusQuery.LordeRioStatusData> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LordeRioStatusQuery.LordeRioStatusData {
        // Stays null when the response has no "lordeRioStatus" field; unlike the nested adapters,
        // there is no fallback call.
        var lordeRioStatus: List<LordeRioStatusQuery.LordeRioStatus?>? = null

        while (reader.selectName(RESPONSE_NAMES) == 0) {
            // The inner nullable() lets a single array element be JSON null, list() reads the
            // array, and the outer nullable() lets the whole value be null. For example, [null,
            // {...}] gives a two-item list whose first item is null.
            lordeRioStatus = ((LordeRioStatus.obj().nullable()).list()).nullable()
                .fromJson(reader, customScalarAdapters)
        }

        return LordeRioStatusQuery.LordeRioStatusData(
            lordeRioStatus = lordeRioStatus
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LordeRioStatusQuery.LordeRioStatusData) {
        writer.name("lordeRioStatus")
        ((LordeRioStatus.obj().nullable()).list()).nullable()
            .toJson(writer, customScalarAdapters, value.lordeRioStatus)
    }

    private val RESPONSE_NAMES = listOf("lordeRioStatus")
}
