package app.adapter2

import M4.C_2
import M4.b_2
import Q4.g_2
import app.content.GetLatestNewsQuery

object ArticleSlugWriter {
    fun writeSlug(
        writer: g_2,
        value: GetLatestNewsQuery,
        customScalarAdapters: C_2,
        withDefaultValues: Boolean,
    ) {
        // Write the slug variable
        writer.N("slug")
        // Key "slug" is written first, then value.slug from the news query.
        b_2.a.a(writer, customScalarAdapters, value.slug)
    }
}
