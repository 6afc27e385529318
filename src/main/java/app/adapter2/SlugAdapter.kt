/*
 * Writes the "slug" string of ExplainerCarouselQuery as one name and value inside an object the
 * caller must already have opened.
 */
package app.adapter2

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import app.content.ExplainerCarouselQuery

object SlugAdapter {
  fun writeSlug(
    writer: JsonWriter,
    `value`: ExplainerCarouselQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    writer.name("slug")
    StringAdapter.toJson(writer, customScalarAdapters, value.slug)
  }
}
