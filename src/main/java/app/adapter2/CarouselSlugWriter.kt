package app.adapter2

import M4.C_2
import M4.b_2
import Q4.g_2
import app.content.GetNoticeQuery

object CarouselSlugWriter {
    fun writeSlug(
        writer: g_2,
        value: GetNoticeQuery,
        customScalarAdapters: C_2,
        withDefaultValues: Boolean,
    ) {
        // Write the slug variable
        writer.N("slug")
        // value.slug of GetNoticeQuery follows the "slug" key.
        b_2.a.a(writer, customScalarAdapters, value.slug)
    }
}
