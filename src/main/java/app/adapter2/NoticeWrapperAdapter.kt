package app.adapter2

import M4.C_2
import M4.a_2
import M4.b_2
import Q4.f_2
import Q4.g_2
import app.content.GetNoticeQuery

/**
 * One notice item holding a single content object, handled by NoticeContentAdapter.
 */
object NoticeWrapperAdapter : a_2<GetNoticeQuery.Item> {
    override fun b(
        reader: f_2,
        customScalarAdapters: C_2,
    ): GetNoticeQuery.Item {
        // Stays null if content is absent.
        var content0: GetNoticeQuery.Content? = null
        while (true) {
            when (reader.c3(RESPONSE_NAMES)) {
                0 ->
                    content0 =
                        b_2.b(b_2.d(NoticeContentAdapter, false)).b(reader, customScalarAdapters)
                else -> break
            }
        }
        return GetNoticeQuery.Item(content = content0)
    }

    override fun a(
        writer: g_2,
        customScalarAdapters: C_2,
        value: GetNoticeQuery.Item,
    ) {
        writer.N("content")
        // Same chain as in b, so reading and writing agree.
        b_2.b(b_2.d(NoticeContentAdapter, false)).a(writer, customScalarAdapters, value.content)
    }

    private val RESPONSE_NAMES =
        listOf("content")
}
