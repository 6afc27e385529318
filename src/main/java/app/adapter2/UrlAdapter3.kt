package app.adapter2

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import app.content.GetFAQsContentQuery as GetFaqsContentQuery

object UrlAdapter3 : Adapter<GetFaqsContentQuery.BrowseAllUrl> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetFaqsContentQuery.BrowseAllUrl {
    var _url_1: String? = null
    while (true) {
      // Index 0 is "url"; any other result ends the loop.
      when (reader.selectName(RESPONSE_KEYS)) {
        0 -> _url_1 = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return GetFaqsContentQuery.BrowseAllUrl(
      // A missing "url" field is reported by the reader and aborts parsing.
      url = _url_1 ?: missingField(reader, "url")
    )
  }

  override fun a(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetFaqsContentQuery.BrowseAllUrl,
  ) {
    // The reader refuses a missing url, so no null case needs writing.
    writer.name("url")
    StringAdapter.toJson(writer, customScalarAdapters, value.url)
  }

  private val RESPONSE_KEYS: List<String> = listOf("url")
}
