package app.adapter2

import M4.C_2
import M4.a_2
import M4.b_2
import Q4.f_2
import Q4.g_2
import app.content.ExplainerCarouselQuery

object PagesAdapter : a_2<ExplainerCarouselQuery.ExplainerCarouselContent> {
    override fun b(
        reader: f_2,
        customScalarAdapters: C_2,
    ): ExplainerCarouselQuery.ExplainerCarouselContent {
        // pages is typed Any? and read through b_2.m like NoticeContentAdapter's button; callers
        // must inspect its shape.
        var pages0: Any? = null
        while (true) {
            when (reader.c3(RESPONSE_NAMES)) {
                // Absent pages leaves null.
                0 -> pages0 = b_2.m.b(reader, customScalarAdapters)
                else -> break
            }
        }
        return ExplainerCarouselQuery.ExplainerCarouselContent(pages = pages0)
    }

    override fun a(
        writer: g_2,
        customScalarAdapters: C_2,
        value: ExplainerCarouselQuery.ExplainerCarouselContent,
    ) {
        writer.N("pages")
        b_2.m.a(writer, customScalarAdapters, value.pages)
    }

    private val RESPONSE_NAMES =
        listOf("pages")
}
