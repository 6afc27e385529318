package app.adapter2

import M4.C_2
import M4.a_2
import M4.b_2
import Q4.f_2
import Q4.g_2
import app.content.GetNoticeQuery

object NoticeListAdapter : a_2<GetNoticeQuery.Data> {
    override fun b(
        reader: f_2,
        customScalarAdapters: C_2,
    ): GetNoticeQuery.Data {
        // Null when the NoticeItems field never appears.
        var noticeItems0: GetNoticeQuery.NoticeItems? = null
        while (true) {
            when (reader.c3(RESPONSE_NAMES)) {
                0 ->
                    noticeItems0 =
                        b_2.b(b_2.d(NoticeItemsAdapter, false)).b(reader, customScalarAdapters)
                else -> break
            }
        }
        return GetNoticeQuery.Data(noticeItems = noticeItems0)
    }

    override fun a(
        writer: g_2,
        customScalarAdapters: C_2,
        value: GetNoticeQuery.Data,
    ) {
        // The key is capitalised "NoticeItems", as in RESPONSE_NAMES, though the property is
        // noticeItems; keep both spellings identical.
        writer.N("NoticeItems")
        b_2.b(b_2.d(NoticeItemsAdapter, false)).a(writer, customScalarAdapters, value.noticeItems)
    }

    private val RESPONSE_NAMES =
        listOf("NoticeItems")
}
