/*
 * Reads and writes GetFaqsContentQuery.Url, an object whose single url key is required, unlike the
 * fields in the other adapters here.
 */
package app.adapter2

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import app.content.GetFAQsContentQuery as GetFaqsContentQuery

internal object UrlAdapter : Adapter<GetFaqsContentQuery.Url> {
  private val RESPONSE_NAMES = listOf("url")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetFaqsContentQuery.Url {
    var url: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // If the loop ended without a url key, missingField throws instead of building a Url, so {}
    // fails here. CategoryLinkAdapter still accepts a null or absent url object because it wraps
    // this adapter in nullable().
    return GetFaqsContentQuery.Url(
      url = url ?: missingField(reader, "url")
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GetFaqsContentQuery.Url,
  ) {
    writer.name("url")
    StringAdapter.toJson(writer, customScalarAdapters, value.url)
  }
}
