package app.adapter2

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.content.GetContactUsQuery

object ContentWrapperAdapter2 : Adapter<GetContactUsQuery.EmailItem> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetContactUsQuery.EmailItem {
    var _rawContact_content_1: GetContactUsQuery.EmailContent? = null
    while (true) {
      // Only index 0 ("content") is read; any other result ends the loop, so an absent field
      // leaves content null.
      when (reader.selectName(RESPONSE_KEYS)) {
        0 -> _rawContact_content_1 = EmailContactAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return GetContactUsQuery.EmailItem(
      content = _rawContact_content_1
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetContactUsQuery.EmailItem
  ) {
    // Name goes before value, through the same adapter chain the reader uses.
    writer.name("content")
    EmailContactAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.content)
  }

  private val RESPONSE_KEYS: List<String> = listOf("content")
}
