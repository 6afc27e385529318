package app.adapter2

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.content.GetContactUsQuery.EmergencyContent
import app.content.GetContactUsQuery.EmergencyItem

/**
 * Wraps one emergency entry's "content", parsed by EmergencyContactAdapter, into EmergencyItem.
 */
object GuidesContentAdapter : Adapter<EmergencyItem> {
  private val FIELD_NAMES = listOf(
    "content"
  )
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EmergencyItem {
    var content: EmergencyContent? = null
    while (true) {
      // An absent "content" key leaves content null; any other index ends the loop.
      when(reader.selectName(FIELD_NAMES)) {
        0 -> content = EmergencyContactAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return EmergencyItem(
      content = content
    		)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: EmergencyItem) {
    writer.name("content")
    EmergencyContactAdapter.obj().nullable().toJson(writer, customScalarAdapters,
        value.content)
  }
}
