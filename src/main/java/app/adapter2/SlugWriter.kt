/*
 * Writes the query's slug as a "slug" string field into a JSON object that the caller has already
 * opened; no beginObject or endObject is issued here.
 */
package app.adapter2

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import app.content.GetContactUsQuery

object SlugWriter {
  fun writeSlug(
    writer: JsonWriter,
    `value`: GetContactUsQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    writer.name("slug")
    StringAdapter.toJson(writer, customScalarAdapters, value.slug)
  }
}
