/*
 * Reads and writes GetContactUsQuery.Item4, whose only field, "content", is parsed and written by
 * EmailContactAdapter; the shape matches ContentBlockAdapter, but the nested type differs.
 */
package app.adapter2

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.content.GetContactUsQuery

object ContentWrapperAdapter2 : Adapter<GetContactUsQuery.Item4> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetContactUsQuery.Item4 {
    var _rawContact_content_1: GetContactUsQuery.Content4? = null
    while (true) {
      // The reader must already be inside the object, since names are read directly without a
      // beginObject call.
      when (reader.selectName(RESPONSE_KEYS)) {
        0 -> _rawContact_content_1 = EmailContactAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return GetContactUsQuery.Item4(
      content = _rawContact_content_1
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetContactUsQuery.Item4
  ) {
    writer.name("content")
    // A null content goes to the nullable wrapper, which writes JSON null rather than skipping the
    // field.
    EmailContactAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.content)
  }

  private val RESPONSE_KEYS: List<String> = listOf("content")
}
