package app.adapter2

import M4.C_2
import M4.a_2
import M4.b_2
import Q4.f_2
import Q4.g_2
import app.content.GetLatestNewsQuery

/**
 * Reads and writes one news item's content: five nullable fields, with link built through
 * LinkAdapter.
 */
object ArticleAdapter : a_2<GetLatestNewsQuery.Content> {
    override fun b(
        reader: f_2,
        customScalarAdapters: C_2,
    ): GetLatestNewsQuery.Content {
        // Each field stays null unless its name turns up before the loop ends.
        var published0: String? = null
        var summary0: String? = null
        var title0: String? = null
        var link0: GetLatestNewsQuery.Link? = null
        var imageUrl0: String? = null
        while (true) {
            // Branch numbers 0 to 4 follow the order of RESPONSE_NAMES; reorder both together or
            // values land in the wrong variable.
            when (reader.c3(RESPONSE_NAMES)) {
                0 -> published0 = b_2.i.b(reader, customScalarAdapters)
                1 -> summary0 = b_2.i.b(reader, customScalarAdapters)
                2 -> title0 = b_2.i.b(reader, customScalarAdapters)
                3 ->
                    link0 =
                        b_2.b(b_2.d(LinkAdapter, false)).b(reader, customScalarAdapters)
                4 -> imageUrl0 = b_2.i.b(reader, customScalarAdapters)
                else -> break
            }
        }
        return GetLatestNewsQuery.Content(
            published = published0,
            summary = summary0,
            title = title0,
            link = link0,
            imageUrl = imageUrl0,
        )
    }

    override fun a(
        writer: g_2,
        customScalarAdapters: C_2,
        value: GetLatestNewsQuery.Content,
    ) {
        // Keys are written in RESPONSE_NAMES order, each name before its value.
        writer.N("published")
        b_2.i.a(writer, customScalarAdapters, value.published)
        writer.N("summary")
        b_2.i.a(writer, customScalarAdapters, value.summary)
        writer.N("title")
        b_2.i.a(writer, customScalarAdapters, value.title)
        writer.N("link")
        // Same wrapper chain around LinkAdapter as in b, so both directions treat link alike.
        b_2.b(b_2.d(LinkAdapter, false))
            .a(writer, customScalarAdapters, value.link)
        writer.N("imageUrl")
        b_2.i.a(writer, customScalarAdapters, value.imageUrl)
    }

    private val RESPONSE_NAMES =
        listOf("published", "summary", "title", "link", "imageUrl")
}
