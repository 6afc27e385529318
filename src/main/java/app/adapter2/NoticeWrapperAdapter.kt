/*
 * Converts one notice list entry, a wrapper whose content key holds the notice fields parsed by
 * NoticeContentAdapter. obj() supplies the object braces around NoticeContentAdapter, and
 * nullable() lets content be JSON null.
 */
package app.adapter2

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.content.GetNoticeQuery

object NoticeWrapperAdapter : Adapter<GetNoticeQuery.Item> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): GetNoticeQuery.Item {
        var content0: GetNoticeQuery.Content? = null
        while (true) {
            // Only content is recognised, and the loop stops on any other selectName result.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 ->
                    content0 =
                        NoticeContentAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return GetNoticeQuery.Item(content = content0)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetNoticeQuery.Item,
    ) {
        // The content key is always written, null included.
        writer.name("content")
        NoticeContentAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.content)
    }

    private val RESPONSE_NAMES =
        listOf("content")
}
