/*
 * Converts the Item2 wrapper of GetContactUsQuery. Its only key "content" is a nested object
 * parsed and written by PhoneContactAdapter, and a null or absent value leaves Item2.content null.
 */
package app.adapter2

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.content.GetContactUsQuery.Content2
import app.content.GetContactUsQuery.Item2

object ContactContentAdapter : Adapter<Item2> {
  private val FIELD_NAMES = listOf(
    "content"
  )
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Item2 {
    var content: Content2? = null
    while (true) {
      when(reader.selectName(FIELD_NAMES)) {
        0 -> content = PhoneContactAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return Item2(
      content = content
    )
  }

  /**
   * Writes only the name and value, no braces, so it relies on being wrapped by obj() in the same
   * way it wraps PhoneContactAdapter here.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: Item2) {
    writer.name("content")
    PhoneContactAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.content)
  }
}
