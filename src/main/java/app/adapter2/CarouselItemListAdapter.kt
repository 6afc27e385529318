/*
 * Converts the explainer carousel's item container to and from JSON. Its single items key is an
 * array of objects, each parsed by DataContentAdapter. Nulls are allowed both for the whole array
 * and for each element.
 */
package app.adapter2

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.content.ExplainerCarouselQuery

object CarouselItemListAdapter : Adapter<ExplainerCarouselQuery.ExplainercarouselItems> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): ExplainerCarouselQuery.ExplainercarouselItems {
        var items0: List<ExplainerCarouselQuery.Item?>? = null
        while (true) {
            // Only index 0 (items) is handled, and any other selectName result stops the loop.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 ->
                    items0 =
                        ((DataContentAdapter.obj().nullable()).list()).nullable().fromJson(
                            reader,
                            customScalarAdapters,
                        )
                else -> break
            }
        }
        // Unlike the latest-news adapters, null entries are kept here, so [a, null] stays two
        // elements long.
        return ExplainerCarouselQuery.ExplainercarouselItems(items = items0)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ExplainerCarouselQuery.ExplainercarouselItems,
    ) {
        // The list is written through the same composite adapter, so null elements come out as
        // JSON null.
        writer.name("items")
        ((DataContentAdapter.obj().nullable()).list()).nullable().toJson(writer, customScalarAdapters,
            value.items,
        )
    }

    private val RESPONSE_NAMES =
        listOf("items")
}
