/*
 * Reads and writes GetFaqsContentQuery.Category, an object carrying only a nullable id string,
 * which CategoryLinkAdapter uses for its category key.
 */
package app.adapter2

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.content.GetFAQsContentQuery as GetFaqsContentQuery

internal object IdAdapter : Adapter<GetFaqsContentQuery.Category> {
  private val RESPONSE_NAMES = listOf("id")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetFaqsContentQuery.Category {
    var id: String? = null
    // selectName skips keys not in RESPONSE_NAMES, so {"id":"7","name":"x"} still yields
    // Category(id = "7"). An object with no id key gives Category(id = null).
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return GetFaqsContentQuery.Category(
      id = id
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GetFaqsContentQuery.Category,
  ) {
    writer.name("id")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
  }
}
