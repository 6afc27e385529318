/*
 * Reads and writes one latest-news post item, a wrapper whose only key, content, holds an article
 * parsed by ArticleAdapter. A missing or null content key leaves content null, and toJson always
 * emits the key.
 */
package app.adapter2

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.content.GetLatestNewsQuery

object ArticleContentAdapter : Adapter<GetLatestNewsQuery.Item> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): GetLatestNewsQuery.Item {
        var content0: GetLatestNewsQuery.Content? = null
        while (true) {
            // Index 0 is content, and the loop ends on the first result outside RESPONSE_NAMES.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 ->
                    content0 =
                        ArticleAdapter.obj().nullable().fromJson(
                            reader,
                            customScalarAdapters,
                        )
                else -> break
            }
        }
        return GetLatestNewsQuery.Item(content = content0)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetLatestNewsQuery.Item,
    ) {
        // The content key is written even when value.content is null, as a JSON null.
        writer.name("content")
        ArticleAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.content)
    }

    private val RESPONSE_NAMES =
        listOf("content")
}
