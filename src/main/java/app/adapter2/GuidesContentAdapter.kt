/*
 * Converts Item3 of GetContactUsQuery, the element type of the emergency items list. Its only key
 * "content" is an object handed to EmergencyContactAdapter, giving the path Emergency to Item3 to
 * Content3.
 */
package app.adapter2

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.content.GetContactUsQuery.Content3
import app.content.GetContactUsQuery.Item3

object GuidesContentAdapter : Adapter<Item3> {
  private val FIELD_NAMES = listOf(
    "content"
  )
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Item3 {
    var content: Content3? = null
    while (true) {
      when(reader.selectName(FIELD_NAMES)) {
        0 -> content = EmergencyContactAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return Item3(
      content = content
    		)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: Item3) {
    writer.name("content")
    // obj() adds the braces around EmergencyContactAdapter's fields, and nullable() writes JSON
    // null when content is null.
    EmergencyContactAdapter.obj().nullable().toJson(writer, customScalarAdapters,
        value.content)
  }
}
