/*
 * Converts the Item1 wrapper of GetContactUsQuery, whose only key "content" holds an object parsed
 * by AddressAdapter, so JSON shaped like {"content":{"address":{"url":...}}} flows down through
 * three adapters.
 */
package app.adapter2

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.content.GetContactUsQuery.Content1
import app.content.GetContactUsQuery.Item1

object AddressContentAdapter : Adapter<Item1> {
  private val FIELD_NAMES = listOf(
    "content"
  )
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Item1 {
    var content: Content1? = null
    // The loop keeps reading until selectName returns anything other than index 0; if "content"
    // never appears, content stays null rather than failing.
    while (true) {
      when(reader.selectName(FIELD_NAMES)) {
        0 -> content = AddressAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return Item1(
      content = content
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: Item1) {
    writer.name("content")
    AddressAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.content)
  }
}
