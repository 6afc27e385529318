/*
 * Converts the Emergency section of GetContactUsQuery, an object whose "items" key is a nullable
 * array of nullable entries, each parsed by GuidesContentAdapter. ContactMethodsAdapter uses it
 * for the "emergency" key.
 */
package app.adapter2

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.content.GetContactUsQuery.Item3
import app.content.GetContactUsQuery.Emergency

object EmergencyLinkListAdapter : Adapter<Emergency> {
  private val FIELD_NAMES = listOf(
    "items"
  )
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Emergency {
    var items: List<Item3?>? = null
    while (true) {
      when(reader.selectName(FIELD_NAMES)) {
        // An empty array gives an empty list, a JSON null gives null, and a null element stays in
        // the list as a null entry.
        0 -> items = ((GuidesContentAdapter.obj().nullable()).list()).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return Emergency(
      items = items
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: Emergency) {
    writer.name("items")
    ((GuidesContentAdapter.obj().nullable()).list()).nullable().toJson(writer, customScalarAdapters, value.items)
  }
}
