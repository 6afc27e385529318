/*
 * Maps a JSON object with id and content to GetFaqsContentQuery.Item1, reading id as a nullable
 * string and handing the content object to CategoryLinkAdapter. fromJson assigns fields as their
 * keys arrive and returns Item1 once selectName finds no more listed keys.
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

internal object ContentAdapter : Adapter<GetFaqsContentQuery.Item1> {
  private val RESPONSE_NAMES = listOf("id", "content")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetFaqsContentQuery.Item1 {
    var id: String? = null
    var content: GetFaqsContentQuery.Content1? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> content = CategoryLinkAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return GetFaqsContentQuery.Item1(
      id = id,
      content = content
    )
  }

  /**
   * Writes only the member names and values, not the enclosing braces, so an object must already
   * be open, as obj() ensures around this adapter.
   */
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GetFaqsContentQuery.Item1,
  ) {
    writer.name("id")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("content")
    CategoryLinkAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.content)
  }
}
