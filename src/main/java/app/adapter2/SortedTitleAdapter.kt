/*
 * Converts GetFaqsContentQuery.Content, an object whose sort_order and title are both kept as
 * nullable strings, for IdContentAdapter's content key.
 */
package app.adapter2

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.content.GetFAQsContentQuery as GetFaqsContentQuery

internal object SortedTitleAdapter : Adapter<GetFaqsContentQuery.Content> {
  private val RESPONSE_NAMES = listOf("sort_order", "title")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetFaqsContentQuery.Content {
    // sortOrder stays the String it was received as, so a value such as "10" is not made a number
    // and sorts before "9" when compared as text.
    var sortOrder: String? = null
    var title: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> sortOrder = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return GetFaqsContentQuery.Content(
      sortOrder = sortOrder,
      title = title
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GetFaqsContentQuery.Content,
  ) {
    // Keys are written as sort_order then title, while fromJson accepts them in either order.
    writer.name("sort_order")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.sortOrder)
    writer.name("title")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
  }
}
