/*
 * Writes the slug variable of a GetLatestNewsQuery as a JSON name followed by a string value.
 */
package app.adapter2

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import app.content.GetLatestNewsQuery

object ArticleSlugWriter {
    fun writeSlug(
        writer: JsonWriter,
        value: GetLatestNewsQuery,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        // Write the slug variable
        writer.name("slug")
        // StringAdapter is the non-null string adapter, so slug is written as a plain string with
        // no null branch.
        StringAdapter.toJson(writer, customScalarAdapters, value.slug)
    }
}
