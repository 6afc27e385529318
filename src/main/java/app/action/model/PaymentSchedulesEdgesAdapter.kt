/*
 * Reads and writes the top-level fragment data, whose only key is a required edges array. Each
 * element is an object or null, decoded by EdgeAdapter.
 */
package app.action.model

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj


object PaymentSchedulesEdgesAdapter : Adapter<PaymentSchedulesEdges> {
    private val NAMES = listOf("edges")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PaymentSchedulesEdges {
        // Stays null only when no "edges" key is read, and missingField then turns that into a
        // failure. An empty array gives an empty list.
        var edges: List<PaymentSchedulesEdges.Edge?>? = null
        while (true) {
            when (reader.selectName(NAMES)) {
                0 -> edges = EdgeAdapter.obj().nullable().list().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return PaymentSchedulesEdges(
            edges = edges ?: missingField(reader, "edges"),
        )
    }
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PaymentSchedulesEdges) {
        // list() walks the array, nullable() lets an element be null, and obj() opens each
        // element's object for EdgeAdapter.
        writer.name("edges"); EdgeAdapter.obj().nullable().list().toJson(writer, customScalarAdapters, value.edges)
    }
}
