/*
 * Maps a JSON object with id and content to GetFaqsContentQuery.Item. Here content goes to
 * SortedTitleAdapter and becomes a Content holding sort_order and title. Both fields are optional,
 * so a response lacking either key still produces an Item with that field null.
 */
package app.adapter2

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.content.GetFAQsContentQuery as GetFaqsContentQuery

internal object IdContentAdapter : Adapter<GetFaqsContentQuery.Item> {
  private val RESPONSE_NAMES = listOf("id", "content")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetFaqsContentQuery.Item {
    var id: String? = null
    var content: GetFaqsContentQuery.Content? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> content = SortedTitleAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return GetFaqsContentQuery.Item(
      id = id,
      content = content
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GetFaqsContentQuery.Item,
  ) {
    writer.name("id")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("content")
    // The same obj().nullable() chain is used on both sides, so a null content is written as JSON
    // null and read back as null.
    SortedTitleAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.content)
  }
}
