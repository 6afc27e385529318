/*
 * Converts one edge of a payment schedule list between JSON and PaymentSchedulesEdges.Edge,
 * handing its single node object to NodeAdapter. Callers wrap this adapter with obj(), which opens
 * and closes the surrounding JSON object for it.
 */
package app.action.model

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj


object EdgeAdapter : Adapter<PaymentSchedulesEdges.Edge> {
    private val NAMES = listOf("node")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) =
        PaymentSchedulesEdges.Edge(
            node = run { var n: PaymentSchedulesEdges.Node? = null
                // Loops until selectName stops returning 0. An absent "node" key leaves node null,
                // and a repeated key keeps the last value read.
                while (reader.selectName(NAMES) == 0) n = NodeAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                n },
        )
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PaymentSchedulesEdges.Edge) {
        writer.name("node"); NodeAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.node)
    }
}
