/*
 * Converts the carousel content object of ExplainerCarouselQuery, whose single pages key is kept
 * as an untyped value rather than a typed model. The whole value under pages goes through
 * NullableAnyAdapter in both directions.
 */
package app.adapter2

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableAnyAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.content.ExplainerCarouselQuery

object PagesAdapter : Adapter<ExplainerCarouselQuery.Content> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): ExplainerCarouselQuery.Content {
        // pages is typed Any? and read through NullableAnyAdapter like NoticeContentAdapter's button; callers
        // must inspect its shape.
        var pages0: Any? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Any JSON shape under pages, such as an array of objects, is taken in one call
                // rather than element by element.
                0 -> pages0 = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing pages key leaves pages null.
        return ExplainerCarouselQuery.Content(pages = pages0)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ExplainerCarouselQuery.Content,
    ) {
        writer.name("pages")
        // pages is written back with the same untyped adapter that reads it.
        NullableAnyAdapter.toJson(writer, customScalarAdapters, value.pages)
    }

    private val RESPONSE_NAMES =
        listOf("pages")
}
