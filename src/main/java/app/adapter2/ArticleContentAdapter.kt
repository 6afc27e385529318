package app.adapter2

import M4.C_2
import M4.a_2
import M4.b_2
import Q4.f_2
import Q4.g_2
import app.content.GetLatestNewsQuery

/**
 * Wraps one Item, whose content is handled by ArticleAdapter; ContentAdapter2 is the Item1
 * counterpart.
 */
object ArticleContentAdapter : a_2<GetLatestNewsQuery.Item> {
    override fun b(
        reader: f_2,
        customScalarAdapters: C_2,
    ): GetLatestNewsQuery.Item {
        // Left null when content never appears.
        var content0: GetLatestNewsQuery.Content? = null
        while (true) {
            when (reader.c3(RESPONSE_NAMES)) {
                0 ->
                    content0 =
                        b_2.b(b_2.d(ArticleAdapter, false)).b(
                            reader,
                            customScalarAdapters,
                        )
                else -> break
            }
        }
        return GetLatestNewsQuery.Item(content = content0)
    }

    override fun a(
        writer: g_2,
        customScalarAdapters: C_2,
        value: GetLatestNewsQuery.Item,
    ) {
        writer.N("content")
        // Keep this chain in step with the one in b.
        b_2.b(b_2.d(ArticleAdapter, false)).a(writer, customScalarAdapters, value.content)
    }

    private val RESPONSE_NAMES =
        listOf("content")
}
