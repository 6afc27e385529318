/*
 * Converts the NoticeItems container of the notice query, whose items array holds objects each
 * parsed by NoticeWrapperAdapter. NoticeListAdapter reaches it through the NoticeItems key. Both
 * the array and its elements may be null.
 */
package app.adapter2

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.content.GetNoticeQuery

object NoticeItemsAdapter : Adapter<GetNoticeQuery.NoticeItems> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): GetNoticeQuery.NoticeItems {
        var items0: List<GetNoticeQuery.Item?>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 ->
                    items0 =
                        ((NoticeWrapperAdapter.obj().nullable()).list()).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Null elements are kept, unlike in the latest-news lists, so items such as [a, null] stay
        // two elements long.
        return GetNoticeQuery.NoticeItems(items = items0)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetNoticeQuery.NoticeItems,
    ) {
        // The whole list is written through the same composite adapter, so a null list becomes
        // JSON null.
        writer.name("items")
        ((NoticeWrapperAdapter.obj().nullable()).list()).nullable()
            .toJson(writer, customScalarAdapters, value.items)
    }

    private val RESPONSE_NAMES =
        listOf("items")
}
