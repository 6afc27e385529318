/*
 * Top-level Data adapter of ExplainerCarouselQuery. It reads the ExplainercarouselItems key and
 * hands that object to CarouselItemListAdapter, which in turn reads the items array. The key is
 * capitalised, so RESPONSE_NAMES and the written name must match the response exactly for
 * selectName to find it.
 */
package app.adapter2

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.content.ExplainerCarouselQuery

object CarouselItemsAdapter : Adapter<ExplainerCarouselQuery.Data> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): ExplainerCarouselQuery.Data {
        var explainercarouselItems0: ExplainerCarouselQuery.ExplainercarouselItems? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 ->
                    explainercarouselItems0 =
                        CarouselItemListAdapter.obj().nullable().fromJson(
                            reader,
                            customScalarAdapters,
                        )
                else -> break
            }
        }
        // If the key is absent or null, Data is built with a null ExplainercarouselItems rather
        // than failing.
        return ExplainerCarouselQuery.Data(ExplainercarouselItems = explainercarouselItems0)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ExplainerCarouselQuery.Data,
    ) {
        // toJson emits the key every time, writing null when there is no container.
        writer.name("ExplainercarouselItems")
        CarouselItemListAdapter.obj().nullable().toJson(writer, customScalarAdapters,
            value.ExplainercarouselItems,
        )
    }

    private val RESPONSE_NAMES =
        listOf("ExplainercarouselItems")
}
