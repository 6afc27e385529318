package app.adapter2

import M4.C_2
import M4.a_2
import M4.b_2
import Q4.f_2
import Q4.g_2
import app.content.GetLatestNewsQuery

object ArticleItemsAdapter : a_2<GetLatestNewsQuery.Posts> {
    override fun b(
        reader: f_2,
        customScalarAdapters: C_2,
    ): GetLatestNewsQuery.Posts {
        // Both the list and its elements may be null, so an item slot can be empty.
        var items0: List<GetLatestNewsQuery.Item?>? = null
        while (true) {
            when (reader.c3(RESPONSE_NAMES)) {
                // Ends on any index but 0; a missing items field gives null.
                0 ->
                    items0 =
                        b_2.b(b_2.a(b_2.b(b_2.d(ArticleContentAdapter, false)))).b(
                            reader,
                            customScalarAdapters,
                        )
                else -> break
            }
        }
        return GetLatestNewsQuery.Posts(items = items0)
    }

    override fun a(
        writer: g_2,
        customScalarAdapters: C_2,
        value: GetLatestNewsQuery.Posts,
    ) {
        writer.N("items")
        // Same nesting as in b; change the two together.
        b_2.b(b_2.a(b_2.b(b_2.d(ArticleContentAdapter, false))))
            .a(writer, customScalarAdapters, value.items)
    }

    private val RESPONSE_NAMES =
        listOf("items")
}
