/*
 * Handles the title section of the latest-news query, whose items array holds wrappers parsed by
 * ContentAdapter2 and, inside those, TitleAdapter. Parsing reads the array as a nullable list of
 * nullable objects and then drops the null entries before storing it.
 */
package app.adapter2

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.content.GetLatestNewsQuery

object ArticleItemListAdapter : Adapter<GetLatestNewsQuery.Title> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): GetLatestNewsQuery.Title {
        var items0: List<GetLatestNewsQuery.Item1?>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 ->
                    items0 =
                        ((ContentAdapter2.obj().nullable()).list()).nullable()
                            .fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // filterNotNull removes null array slots, so [a, null, b] becomes [a, b]. A missing or
        // null items key stays null instead of becoming an empty list.
        return GetLatestNewsQuery.Title(items = items0?.filterNotNull())
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetLatestNewsQuery.Title,
    ) {
        // The same composite adapter used in fromJson writes the list, so each entry passes
        // through ContentAdapter2 again.
        writer.name("items")
        ((ContentAdapter2.obj().nullable()).list()).nullable().toJson(writer, customScalarAdapters,
            value.items,
        )
    }

    private val RESPONSE_NAMES =
        listOf("items")
}
