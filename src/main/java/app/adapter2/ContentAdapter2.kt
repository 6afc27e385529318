/*
 * Converts one entry of the latest-news title items array, an Item1 wrapper whose content object
 * is parsed by TitleAdapter. ArticleItemListAdapter applies it to each array element. Missing or
 * null content gives a null content property.
 */
package app.adapter2

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.content.GetLatestNewsQuery

object ContentAdapter2 : Adapter<GetLatestNewsQuery.Item1> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): GetLatestNewsQuery.Item1 {
        var content0: GetLatestNewsQuery.Content1? = null
        while (true) {
            // Branch 0 matches content, and the loop ends when selectName returns anything else.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 ->
                    content0 =
                        TitleAdapter.obj().nullable().fromJson(
                            reader,
                            customScalarAdapters,
                        )
                else -> break
            }
        }
        return GetLatestNewsQuery.Item1(content = content0)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetLatestNewsQuery.Item1,
    ) {
        // content is always written, as null when value.content is null.
        writer.name("content")
        TitleAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.content)
    }

    private val RESPONSE_NAMES =
        listOf("content")
}
