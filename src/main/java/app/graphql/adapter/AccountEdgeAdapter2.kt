/*
 * Reads and writes one edge of the agreements connection, which carries only an optional node. The
 * node's content is handled by AgreementStatusAdapter, wrapped with obj() for the object braces
 * and nullable() so that a JSON null or an absent node both yield an edge whose node is null.
 */
package app.graphql.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.account.models.GetLedgersQuery

// Adapter for GetLedgersQuery.LedgersEdge
object AccountEdgeAdapter2 : Adapter<GetLedgersQuery.LedgersEdge> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetLedgersQuery.LedgersEdge {
        var node: GetLedgersQuery.LedgerNode? = null

        while (true) {
            val index = reader.selectName(listOf("node"))
            when (index) {
                -1 -> break
                0 -> node = AgreementStatusAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // No field is required here, so an empty object gives LedgersEdge(node = null).
        return GetLedgersQuery.LedgersEdge(node = node)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetLedgersQuery.LedgersEdge) {
        writer.name("node")
        AgreementStatusAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.node)
    }
}
