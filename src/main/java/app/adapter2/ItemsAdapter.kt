/*
 * Reads and writes GetFaqsContentQuery.Configuration, whose single key items holds a JSON array of
 * objects, each decoded by ContentWrapperAdapter.
 */
package app.adapter2

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.content.GetFAQsContentQuery as GetFaqsContentQuery

internal object ItemsAdapter : Adapter<GetFaqsContentQuery.Configuration> {
  private val RESPONSE_NAMES = listOf("items")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetFaqsContentQuery.Configuration {
    var items: List<GetFaqsContentQuery.Item2?>? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> {
          // The chain nests from the inside out. obj() handles each element's braces, the first
          // nullable() allows null elements, list() walks the array, and the outer nullable()
          // allows the whole array to be null. For example, [{"content":null}, null] reads as a
          // two-element list holding an Item2 and a null.
          items = ContentWrapperAdapter.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
        }
        else -> break
      }
    }

    return GetFaqsContentQuery.Configuration(
      items = items
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GetFaqsContentQuery.Configuration,
  ) {
    writer.name("items")
    ContentWrapperAdapter.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.items)
  }
}
