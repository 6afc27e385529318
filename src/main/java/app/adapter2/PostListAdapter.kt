/*
 * Top-level Data adapter of GetLatestNewsQuery, reading two sibling keys: posts, handled by
 * ArticleItemsAdapter, and title, handled by ArticleItemListAdapter. Both are optional, and they
 * may arrive in either order because each is stored in its own local before Data is built.
 */
package app.adapter2

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.content.GetLatestNewsQuery

object PostListAdapter : Adapter<GetLatestNewsQuery.Data> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): GetLatestNewsQuery.Data {
        var posts0: GetLatestNewsQuery.Posts? = null
        var title0: GetLatestNewsQuery.Title? = null
        while (true) {
            // Index 0 is posts and 1 is title, matching RESPONSE_NAMES, and any other result ends
            // the loop.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> posts0 = ArticleItemsAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                1 -> title0 = ArticleItemListAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Either section is null when its key is missing or null.
        return GetLatestNewsQuery.Data(posts = posts0, title = title0)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetLatestNewsQuery.Data,
    ) {
        // toJson writes posts before title, and both keys are always present even when their
        // values are null.
        writer.name("posts")
        ArticleItemsAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.posts)
        writer.name("title")
        ArticleItemListAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.title)
    }

    private val RESPONSE_NAMES =
        listOf("posts", "title")
}
