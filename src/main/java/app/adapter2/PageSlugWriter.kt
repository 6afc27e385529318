/*
 * Writes the slug variable of the FAQs content query, imported under the alias
 * GetFaqsContentQuery, as a JSON name followed by a string.
 */
package app.adapter2

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import app.content.GetFAQsContentQuery as GetFaqsContentQuery

object PageSlugWriter {
    fun writeSlug(
        writer: JsonWriter,
        value: GetFaqsContentQuery,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        // Write the slug variable
        writer.name("slug")
        // The non-null StringAdapter writes value.slug as a plain string.
        StringAdapter.toJson(writer, customScalarAdapters, value.slug)
    }
}
