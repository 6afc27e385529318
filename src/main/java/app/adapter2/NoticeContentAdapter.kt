package app.adapter2

import M4.C_2
import M4.a_2
import M4.b_2
import Q4.f_2
import Q4.g_2
import app.content.GetNoticeQuery

/**
 * Notice content: three text fields, a flag, and an untyped button value.
 */
object NoticeContentAdapter : a_2<GetNoticeQuery.Content> {
    override fun b(
        reader: f_2,
        customScalarAdapters: C_2,
    ): GetNoticeQuery.Content {
        var body0: String? = null
        // button is typed Any? and read through b_2.m, unlike the String fields, so callers must
        // check its shape.
        var button0: Any? = null
        var showIcon0: Boolean? = null
        var tag0: String? = null
        var title0: String? = null
        while (true) {
            // Branches 0 to 4 follow RESPONSE_NAMES order; body, tag and title share b_2.i.
            when (reader.c3(RESPONSE_NAMES)) {
                0 -> body0 = b_2.i.b(reader, customScalarAdapters)
                1 -> button0 = b_2.m.b(reader, customScalarAdapters)
                2 -> showIcon0 = b_2.l.b(reader, customScalarAdapters)
                3 -> tag0 = b_2.i.b(reader, customScalarAdapters)
                4 -> title0 = b_2.i.b(reader, customScalarAdapters)
                else -> break
            }
        }
        return GetNoticeQuery.Content(
            body = body0,
            button = button0,
            showIcon = showIcon0,
            tag = tag0,
            title = title0,
        )
    }

    override fun a(
        writer: g_2,
        customScalarAdapters: C_2,
        value: GetNoticeQuery.Content,
    ) {
        // Every field's key is written in RESPONSE_NAMES order, whatever its value.
        writer.N("body")
        b_2.i.a(writer, customScalarAdapters, value.body)
        writer.N("button")
        b_2.m.a(writer, customScalarAdapters, value.button)
        writer.N("showIcon")
        b_2.l.a(writer, customScalarAdapters, value.showIcon)
        writer.N("tag")
        b_2.i.a(writer, customScalarAdapters, value.tag)
        writer.N("title")
        b_2.i.a(writer, customScalarAdapters, value.title)
    }

    private val RESPONSE_NAMES =
        listOf("body", "button", "showIcon", "tag", "title")
}
