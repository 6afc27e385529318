/*
 * Reads and writes one edge of the offer-group connection, unwrapping its node object through
 * OfferGroupAdapter.
 */
package app.selvenex.adapters

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.graphql.queries.GroupedOffersQuery

object OfferGroupNodeAdapter : Adapter<GroupedOffersQuery.Edge> {
    private val RESPONSE_NAMES: List<String> = listOf("node")

    /**
     * node is optional: an edge without node, or with "node": null, gives Edge(node = null) rather
     * than an error.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GroupedOffersQuery.Edge {
        var node: GroupedOffersQuery.Node? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // nullable() skips OfferGroupAdapter for a JSON null, so that adapter's required
                // id and dalvozaOffers checks run only on a real object.
                0 -> node = OfferGroupAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return GroupedOffersQuery.Edge(
            node = node
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GroupedOffersQuery.Edge) {
        writer.name("node")
        OfferGroupAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.node)
    }
}
