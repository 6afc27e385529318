/*
 * Converts the agreements connection of a ledger, whose only field is a required edges array. Each
 * array entry is read by AccountEdgeAdapter2 as a nullable object, and null entries are dropped
 * before the model is built, so the edges that fromJson produces contain no null entries.
 */
package app.graphql.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.account.models.GetLedgersQuery

// Adapter for GetLedgersQuery.LedgersAgreements, a connection holding only edges
object EdgesAdapter2 : Adapter<GetLedgersQuery.LedgersAgreements> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetLedgersQuery.LedgersAgreements {
        var edges: List<GetLedgersQuery.LedgersEdge?>? = null
        while (true) {
            val index = reader.selectName(listOf("edges"))
            when (index) {
                -1 -> break
                0 -> edges = (AccountEdgeAdapter2.obj().nullable()).list().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // An absent edges field fails through missingField, while an empty array passes and gives
        // an empty list: [] becomes edges = [].
        if (edges == null) { missingField(reader, "edges") }
        return GetLedgersQuery.LedgersAgreements(edges = edges.filterNotNull())
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetLedgersQuery.LedgersAgreements) {
        writer.name("edges")
        (AccountEdgeAdapter2.obj().nullable()).list().toJson(writer, customScalarAdapters, value.edges)
    }
}
