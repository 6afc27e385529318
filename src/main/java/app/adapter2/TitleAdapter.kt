/*
 * Converts the innermost object of the latest-news title items, which holds one optional title
 * string. ContentAdapter2 calls it for each entry's content key.
 */
package app.adapter2

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.content.GetLatestNewsQuery

object TitleAdapter : Adapter<GetLatestNewsQuery.Content1> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): GetLatestNewsQuery.Content1 {
        var title0: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // A missing or JSON null title leaves title0 null rather than failing.
                0 -> title0 = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return GetLatestNewsQuery.Content1(title = title0)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetLatestNewsQuery.Content1,
    ) {
        writer.name("title")
        // The title key is always written, as null when value.title is null.
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
    }

    private val RESPONSE_NAMES =
        listOf("title")
}
