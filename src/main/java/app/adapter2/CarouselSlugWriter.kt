/*
 * Writes the slug variable of a GetNoticeQuery, not of the carousel query, as a JSON name followed
 * by a string.
 */
package app.adapter2

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import app.content.GetNoticeQuery

object CarouselSlugWriter {
    fun writeSlug(
        writer: JsonWriter,
        value: GetNoticeQuery,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        // Write the slug variable
        writer.name("slug")
        // value.slug is written with the non-null StringAdapter.
        StringAdapter.toJson(writer, customScalarAdapters, value.slug)
    }
}
