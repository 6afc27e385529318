/*
 * Reads and writes one edge of the referrals connection. The node is handed to
 * ReferralNodeAdapter, wrapped so that an object is expected and a JSON null gives a null node.
 */
package app.graphql.adapter

import app.account.models.GetEldaRiaQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

/**
 * One referrals edge; its node may be null.
 */
object AccountEdgeAdapter : Adapter<GetEldaRiaQuery.Edge> {
    /**
     * Index 0 in this list is what selectName reports for "node".
     */
    private val RESPONSE_NAMES = listOf("node")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetEldaRiaQuery.Edge {
        var node: GetEldaRiaQuery.Node? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // nullable() sits outside obj(), so a null is checked for before the object is
                // opened. A response with no node key at all also leaves node null.
                0 -> node = ReferralNodeAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return GetEldaRiaQuery.Edge(node = node)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetEldaRiaQuery.Edge) {
        writer.name("node")
        ReferralNodeAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.node)
    }
}
