/*
 * Handles the posts section of the latest-news query, an items array whose entries
 * ArticleContentAdapter turns into Item wrappers around full articles. PostListAdapter calls it
 * for the posts key. Parsing keeps a null for the whole list but removes null entries from inside
 * it.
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

object ArticleItemsAdapter : Adapter<GetLatestNewsQuery.Posts> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): GetLatestNewsQuery.Posts {
        // The local is typed with nullable elements because the list adapter can yield nulls; they
        // are filtered out when Posts is built.
        var items0: List<GetLatestNewsQuery.Item?>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 ->
                    items0 =
                        ((ArticleContentAdapter.obj().nullable()).list()).nullable().fromJson(
                            reader,
                            customScalarAdapters,
                        )
                else -> break
            }
        }
        // For example, items [x, null] gives a Posts with one item, while a JSON null for items
        // gives items = null.
        return GetLatestNewsQuery.Posts(items = items0?.filterNotNull())
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetLatestNewsQuery.Posts,
    ) {
        writer.name("items")
        ((ArticleContentAdapter.obj().nullable()).list()).nullable()
            .toJson(writer, customScalarAdapters, value.items)
    }

    private val RESPONSE_NAMES =
        listOf("items")
}
