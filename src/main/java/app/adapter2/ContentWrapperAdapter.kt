/*
 * Reads and writes GetFaqsContentQuery.Item2, a one-key wrapper whose content object is passed to
 * HeaderAdapter. It serves as the element adapter for the items list in ItemsAdapter.
 */
package app.adapter2

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.content.GetFAQsContentQuery as GetFaqsContentQuery

internal object ContentWrapperAdapter : Adapter<GetFaqsContentQuery.Item2> {
  private val RESPONSE_NAMES = listOf("content")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetFaqsContentQuery.Item2 {
    var content: GetFaqsContentQuery.Content2? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // Because of nullable(), a JSON null under content gives a null Content2 rather than an
        // error. An empty object {} ends the loop at once and returns Item2 with content null.
        0 -> content = HeaderAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return GetFaqsContentQuery.Item2(
      content = content
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GetFaqsContentQuery.Item2,
  ) {
    writer.name("content")
    HeaderAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.content)
  }
}
