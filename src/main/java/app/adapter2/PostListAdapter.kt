package app.adapter2

import M4.C_2
import M4.a_2
import M4.b_2
import Q4.f_2
import Q4.g_2
import app.content.GetLatestNewsQuery

/**
 * Top-level data for the news query: posts go through ArticleItemsAdapter, title through
 * ArticleItemListAdapter.
 */
object PostListAdapter : a_2<GetLatestNewsQuery.Data> {
    override fun b(
        reader: f_2,
        customScalarAdapters: C_2,
    ): GetLatestNewsQuery.Data {
        var posts0: GetLatestNewsQuery.Posts? = null
        var title0: GetLatestNewsQuery.Title? = null
        while (true) {
            // Index 0 is "posts" and 1 is "title", as in RESPONSE_NAMES; a missing field leaves
            // its value null.
            when (reader.c3(RESPONSE_NAMES)) {
                0 -> posts0 = b_2.b(b_2.d(ArticleItemsAdapter, false)).b(reader, customScalarAdapters)
                1 -> title0 = b_2.b(b_2.d(ArticleItemListAdapter, false)).b(reader, customScalarAdapters)
                else -> break
            }
        }
        return GetLatestNewsQuery.Data(posts = posts0, title = title0)
    }

    override fun a(
        writer: g_2,
        customScalarAdapters: C_2,
        value: GetLatestNewsQuery.Data,
    ) {
        // Write order matches the read order in b.
        writer.N("posts")
        b_2.b(b_2.d(ArticleItemsAdapter, false)).a(writer, customScalarAdapters, value.posts)
        writer.N("title")
        b_2.b(b_2.d(ArticleItemListAdapter, false)).a(writer, customScalarAdapters, value.title)
    }

    private val RESPONSE_NAMES =
        listOf("posts", "title")
}
