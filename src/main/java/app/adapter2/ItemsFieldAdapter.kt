/*
 * Converts GetContactUsQuery.Web to and from a JSON object with one "items" array whose elements
 * are handled by AddressContentAdapter. fromJson collects the array into a local and wraps it in
 * the model after the name loop. toJson emits the field name followed by the array.
 */
package app.adapter2

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.content.GetContactUsQuery

object ItemsFieldAdapter : Adapter<GetContactUsQuery.Web> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetContactUsQuery.Web {
    var _rawPage_items_Paragraph_StatusMessage_1: List<GetContactUsQuery.Item1?>? = null
    while (true) {
      when (reader.selectName(RESPONSE_KEYS)) {
        // For example, "items": [{...}, null] yields a two-element list whose second entry is
        // null, while a missing key leaves items null.
        0 -> _rawPage_items_Paragraph_StatusMessage_1 =
            ((AddressContentAdapter.obj().nullable()).list()).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return GetContactUsQuery.Web(
      items = _rawPage_items_Paragraph_StatusMessage_1
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetContactUsQuery.Web,
  ) {
    writer.name("items")
    ((AddressContentAdapter.obj().nullable()).list()).nullable().toJson(writer, customScalarAdapters, value.items)
  }

  private val RESPONSE_KEYS: List<String> = listOf("items")
}
