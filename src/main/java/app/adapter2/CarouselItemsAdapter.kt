package app.adapter2

import M4.C_2
import M4.a_2
import M4.b_2
import Q4.f_2
import Q4.g_2
import app.content.ExplainerCarouselQuery

/**
 * Top-level data for the carousel query; its one field is read by CarouselItemListAdapter.
 */
object CarouselItemsAdapter : a_2<ExplainerCarouselQuery.ExplainerCarouselData> {
    override fun b(
        reader: f_2,
        customScalarAdapters: C_2,
    ): ExplainerCarouselQuery.ExplainerCarouselData {
        // Null when ExplainercarouselItems never appears.
        var explainercarouselItems0: ExplainerCarouselQuery.ExplainercarouselItems? = null
        while (true) {
            when (reader.c3(RESPONSE_NAMES)) {
                0 ->
                    explainercarouselItems0 =
                        b_2.b(b_2.d(CarouselItemListAdapter, false)).b(
                            reader,
                            customScalarAdapters,
                        )
                else -> break
            }
        }
        return ExplainerCarouselQuery.ExplainerCarouselData(explainercarouselItems = explainercarouselItems0)
    }

    override fun a(
        writer: g_2,
        customScalarAdapters: C_2,
        value: ExplainerCarouselQuery.ExplainerCarouselData,
    ) {
        // Key must match the RESPONSE_NAMES entry exactly, capital E included, or reads and writes
        // disagree.
        writer.N("ExplainercarouselItems")
        b_2.b(b_2.d(CarouselItemListAdapter, false)).a(
            writer,
            customScalarAdapters,
            value.explainercarouselItems,
        )
    }

    private val RESPONSE_NAMES =
        listOf("ExplainercarouselItems")
}
