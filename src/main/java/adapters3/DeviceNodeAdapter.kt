/*
 * Reads and writes one edge of the meters-for-property query. Its only field, node, is passed to
 * SmartMeterNodeAdapter inside the nullable and forNullable wrappers. fromJson and toJson use the
 * same wrapper chain, so both directions treat node as optional.
 */
package adapters3

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import app.graphql.api.nullable
import app.agreements.GetMetersForPropertyQuery
import app.graphql.api.forNullable

object DeviceNodeAdapter : Adapter<GetMetersForPropertyQuery.Edge> {
    val RESPONSE_NAMES: List<String> = listOf("node")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): GetMetersForPropertyQuery.Edge {
        var node: GetMetersForPropertyQuery.Node? = null
        // Any selectName result other than 0 ends the loop. If "node" never appears, the Edge is
        // built with a null node instead of failing.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 ->
                    node =
                        nullable(
                            forNullable(
                                SmartMeterNodeAdapter,
                                false,
                            ),
                        ).fromJson(reader, customScalarAdapters)

                else -> break
            }
        }
        return GetMetersForPropertyQuery.Edge(
            node,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetMetersForPropertyQuery.Edge,
    ) {
        writer.name("node")
        nullable(forNullable(SmartMeterNodeAdapter, false)).toJson(writer, customScalarAdapters, value.node)
    }
}
