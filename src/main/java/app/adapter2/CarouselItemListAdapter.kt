package app.adapter2

import M4.C_2
import M4.a_2
import M4.b_2
import Q4.f_2
import Q4.g_2
import app.content.ExplainerCarouselQuery

object CarouselItemListAdapter : a_2<ExplainerCarouselQuery.ExplainercarouselItems> {
    override fun b(
        reader: f_2,
        customScalarAdapters: C_2,
    ): ExplainerCarouselQuery.ExplainercarouselItems {
        // Elements are typed Any?, though each one goes through the DataContentAdapter chain.
        var items0: List<Any?>? = null
        while (true) {
            when (reader.c3(RESPONSE_NAMES)) {
                // Ends on any index but 0; absent items stays null.
                0 ->
                    items0 =
                        b_2.b(b_2.a(b_2.b(b_2.d(DataContentAdapter, false)))).b(
                            reader,
                            customScalarAdapters,
                        )
                else -> break
            }
        }
        return ExplainerCarouselQuery.ExplainercarouselItems(items = items0)
    }

    override fun a(
        writer: g_2,
        customScalarAdapters: C_2,
        value: ExplainerCarouselQuery.ExplainercarouselItems,
    ) {
        writer.N("items")
        // Keep in step with the chain used in b.
        b_2.b(b_2.a(b_2.b(b_2.d(DataContentAdapter, false)))).a(
            writer,
            customScalarAdapters,
            value.items,
        )
    }

    private val RESPONSE_NAMES =
        listOf("items")
}
