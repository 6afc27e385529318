package app.adapter2

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.content.GetContactUsQuery.EmergencyItem
import app.content.GetContactUsQuery.EmergencyItems

/**
 * Reads the "emergency" section's "items" list; each entry goes through GuidesContentAdapter.
 */
object EmergencyLinkListAdapter : Adapter<EmergencyItems> {
  private val FIELD_NAMES = listOf(
    "items"
  )
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EmergencyItems {
    // Both the list and its entries are nullable, so callers must check each level.
    var items: List<EmergencyItem?>? = null
    while (true) {
      when(reader.selectName(FIELD_NAMES)) {
        0 -> items = ((GuidesContentAdapter.obj().nullable()).list()).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return EmergencyItems(
      items = items
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: EmergencyItems) {
    writer.name("items")
    ((GuidesContentAdapter.obj().nullable()).list()).nullable().toJson(writer, customScalarAdapters, value.items)
  }
}
