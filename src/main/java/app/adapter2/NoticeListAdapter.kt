/*
 * Top-level Data adapter of GetNoticeQuery. It reads the capitalised NoticeItems key and passes
 * that object to NoticeItemsAdapter, which continues through NoticeWrapperAdapter to
 * NoticeContentAdapter.
 */
package app.adapter2

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.content.GetNoticeQuery

object NoticeListAdapter : Adapter<GetNoticeQuery.Data> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): GetNoticeQuery.Data {
        var noticeItems0: GetNoticeQuery.NoticeItems? = null
        while (true) {
            // selectName matches names exactly, so only NoticeItems with this casing reaches
            // branch 0, and other results end the loop.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 ->
                    noticeItems0 =
                        NoticeItemsAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing or null NoticeItems key gives Data with a null NoticeItems.
        return GetNoticeQuery.Data(NoticeItems = noticeItems0)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetNoticeQuery.Data,
    ) {
        writer.name("NoticeItems")
        NoticeItemsAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.NoticeItems)
    }

    private val RESPONSE_NAMES =
        listOf("NoticeItems")
}
