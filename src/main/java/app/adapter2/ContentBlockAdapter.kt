/*
 * Maps a JSON object with a "content" field to GetContactUsQuery.Item and back, handing the nested
 * object to ContactFlagsAdapter in both directions.
 */
package app.adapter2

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.content.GetContactUsQuery

object ContentBlockAdapter : Adapter<GetContactUsQuery.Item> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetContactUsQuery.Item {
    var _rawContact_content_1: GetContactUsQuery.Content? = null
    // The loop runs until selectName returns anything but 0; if "content" never appears, the field
    // keeps its null start value.
    while (true) {
      when (reader.selectName(RESPONSE_KEYS)) {
        0 -> _rawContact_content_1 = ContactFlagsAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return GetContactUsQuery.Item(
      content = _rawContact_content_1
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetContactUsQuery.Item,
  ) {
    // No beginObject is written here, so the enclosing object must already be open when toJson is
    // called.
    writer.name("content")
    ContactFlagsAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.content)
  }

  private val RESPONSE_KEYS: List<String> = listOf("content")
}
