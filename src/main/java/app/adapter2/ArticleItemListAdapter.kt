package app.adapter2

import M4.C_2
import M4.a_2
import M4.b_2
import Q4.f_2
import Q4.g_2
import app.content.GetLatestNewsQuery

/**
 * Same shape as ArticleItemsAdapter, but the items are Item1 values built by ContentAdapter2.
 */
object ArticleItemListAdapter : a_2<GetLatestNewsQuery.Title> {
    override fun b(
        reader: f_2,
        customScalarAdapters: C_2,
    ): GetLatestNewsQuery.Title {
        // Both the list and each element are nullable; absent items stays null.
        var items0: List<GetLatestNewsQuery.Item1?>? = null
        while (true) {
            when (reader.c3(RESPONSE_NAMES)) {
                0 ->
                    items0 =
                        b_2.b(b_2.a(b_2.b(b_2.d(ContentAdapter2, false))))
                            .b(reader, customScalarAdapters)
                else -> break
            }
        }
        return GetLatestNewsQuery.Title(items = items0)
    }

    override fun a(
        writer: g_2,
        customScalarAdapters: C_2,
        value: GetLatestNewsQuery.Title,
    ) {
        writer.N("items")
        // Must match the chain used in b.
        b_2.b(b_2.a(b_2.b(b_2.d(ContentAdapter2, false)))).a(
            writer,
            customScalarAdapters,
            value.items,
        )
    }

    private val RESPONSE_NAMES =
        listOf("items")
}
