package app.adapter2

import M4.C_2
import M4.a_2
import M4.b_2
import Q4.f_2
import Q4.g_2
import app.content.GetNoticeQuery

object NoticeItemsAdapter : a_2<GetNoticeQuery.NoticeItems> {
    override fun b(
        reader: f_2,
        customScalarAdapters: C_2,
    ): GetNoticeQuery.NoticeItems {
        // Nullable list of nullable items, each built by NoticeWrapperAdapter.
        var items0: List<GetNoticeQuery.Item?>? = null
        while (true) {
            when (reader.c3(RESPONSE_NAMES)) {
                // Ends on any index but 0; a missing items field gives null.
                0 ->
                    items0 =
                        b_2.b(b_2.a(b_2.b(b_2.d(NoticeWrapperAdapter, false)))).b(reader, customScalarAdapters)
                else -> break
            }
        }
        return GetNoticeQuery.NoticeItems(items = items0)
    }

    override fun a(
        writer: g_2,
        customScalarAdapters: C_2,
        value: GetNoticeQuery.NoticeItems,
    ) {
        writer.N("items")
        // Keep this chain identical to the one in b.
        b_2.b(b_2.a(b_2.b(b_2.d(NoticeWrapperAdapter, false))))
            .a(writer, customScalarAdapters, value.items)
    }

    private val RESPONSE_NAMES =
        listOf("items")
}
