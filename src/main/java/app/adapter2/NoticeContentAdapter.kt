/*
 * Converts the content object of a notice item between JSON and GetNoticeQuery.Content. fromJson
 * gathers five optional keys, in any order, into locals and builds the object after the last known
 * key. toJson writes them back in RESPONSE_NAMES order. Strings, a Boolean and an untyped value
 * each go through the matching nullable scalar adapter, and no key is required.
 */
package app.adapter2

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableAnyAdapter
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.content.GetNoticeQuery

object NoticeContentAdapter : Adapter<GetNoticeQuery.Content> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): GetNoticeQuery.Content {
        // All locals start null, so any key missing from the response becomes a null property.
        var body0: String? = null
        // button is typed Any? and read through NullableAnyAdapter, unlike the String fields, so callers must
        // check its shape.
        var button0: Any? = null
        // showIcon stays null when absent, so callers see three states: true, false or null.
        var showIcon0: Boolean? = null
        var tag0: String? = null
        var title0: String? = null
        while (true) {
            // Branches 0 to 4 follow RESPONSE_NAMES order; body, tag and title share NullableStringAdapter.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> body0 = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // NullableAnyAdapter reads whatever JSON value is present, whether an object, an
                // array or a scalar.
                1 -> button0 = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                2 -> showIcon0 = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                3 -> tag0 = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                4 -> title0 = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return GetNoticeQuery.Content(
            body = body0,
            button = button0,
            showIcon = showIcon0,
            tag = tag0,
            title = title0,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetNoticeQuery.Content,
    ) {
        // Names are emitted without beginObject because the obj() wrapper in NoticeWrapperAdapter
        // opens and closes the object.
        writer.name("body")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.body)
        writer.name("button")
        // Each key is written even when its value is null, so the output always has all five
        // names.
        NullableAnyAdapter.toJson(writer, customScalarAdapters, value.button)
        writer.name("showIcon")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.showIcon)
        writer.name("tag")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.tag)
        writer.name("title")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
    }

    /**
     * The positions in this list are the branch numbers used in fromJson.
     */
    private val RESPONSE_NAMES =
        listOf("body", "button", "showIcon", "tag", "title")
}
