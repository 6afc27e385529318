package app.adapter2

import M4.C_2
import M4.b_2
import Q4.g_2
import app.content.GetFaqsContentQuery

object PageSlugWriter {
    fun writeSlug(
        writer: g_2,
        value: GetFaqsContentQuery,
        customScalarAdapters: C_2,
        withDefaultValues: Boolean,
    ) {
        // Write the slug variable
        writer.N("slug")
        // Key and value stay paired: the name "slug" goes out before value.slug.
        b_2.a.a(writer, customScalarAdapters, value.slug)
    }
}
