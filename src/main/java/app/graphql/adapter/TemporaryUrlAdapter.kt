/*
 * Converts a GetBillQuery node, which carries only a nullable temporaryUrl string, between JSON
 * and Node.
 */
package app.graphql.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.account.models.GetBillQuery.Node

object TemporaryUrlAdapter : Adapter<Node> {
    private val RESPONSE_NAMES = listOf("temporaryUrl")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): Node {
        var temporaryUrl: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // NullableStringAdapter accepts JSON null, so a present key may still give null.
                0 -> temporaryUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing "temporaryUrl" key also leaves the field null.
        return Node(
            temporaryUrl = temporaryUrl
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Node
    ) {
        // The key is always written, as JSON null when the value is null.
        writer.name("temporaryUrl")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.temporaryUrl)
    }
}
