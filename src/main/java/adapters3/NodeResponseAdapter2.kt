/*
 * Reads and writes one edge of the meter-consents query. Its single field, node, is delegated to
 * ConsentNodeAdapter through the nullable and forNullable wrappers in both directions, so this
 * adapter sits between an edge and the consent node it holds.
 */
package adapters3

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import app.graphql.api.nullable
import app.agreements.GetMeterConsentsQuery
import app.graphql.api.forNullable

object NodeResponseAdapter2 : Adapter<GetMeterConsentsQuery.Edge> {
    val RESPONSE_NAMES: List<String> = listOf("node")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): GetMeterConsentsQuery.Edge {
        var node: GetMeterConsentsQuery.Node? = null
        // A missing "node" field is not an error here. The loop ends on any result other than 0,
        // and the Edge keeps a null node.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 ->
                    node =
                        nullable(
                            forNullable(
                                ConsentNodeAdapter,
                                false,
                            ),
                        ).fromJson(reader, customScalarAdapters)

                else -> break
            }
        }
        return GetMeterConsentsQuery.Edge(
            node,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetMeterConsentsQuery.Edge,
    ) {
        writer.name("node")
        nullable(forNullable(ConsentNodeAdapter, false)).toJson(writer, customScalarAdapters, value.node)
    }
}
