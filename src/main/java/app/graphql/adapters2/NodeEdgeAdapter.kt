/*
 * Reads and writes one edge of the grouped offers connection, whose only field is an optional
 * node. The node goes to ProductGroupAdapter wrapped by obj(), which opens and closes the nested
 * object, and by nullable(), which maps JSON null to null; an absent node key also gives null.
 */
package app.graphql.adapters2

import app.graphql.queries.GroupedOffersQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object NodeEdgeAdapter : Adapter<GroupedOffersQuery.Edge> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GroupedOffersQuery.Edge {
        val node: GroupedOffersQuery.Node? = reader.run {
            var node: GroupedOffersQuery.Node? = null
            while(true) {
                when(selectName(RESPONSE_NAMES)) {
                    0 -> node = ProductGroupAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    
                    else -> break
                }
                
            }
            node
        }
        
        return GroupedOffersQuery.Edge(
            node = node
        )
    }
    
    /**
     * The node key is always written, with JSON null when node is null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GroupedOffersQuery.Edge) {
        writer.name("node")
        ProductGroupAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.node)
    }
    
    private val RESPONSE_NAMES = listOf("node")
}
