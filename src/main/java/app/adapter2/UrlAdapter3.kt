package app.adapter2

import M4.C_2
import M4.a_2
import M4.b_2
import Q4.f_2
import Q4.g_2
import app.content.GetFaqsContentQuery

object UrlAdapter3 : a_2<GetFaqsContentQuery.BrowseAllUrl> {
  override fun b(reader: f_2, customScalarAdapters: C_2):
      GetFaqsContentQuery.BrowseAllUrl {
    var _url_1: String? = null
    while (true) {
      // Index 0 is "url"; any other result ends the loop.
      when (reader.c3(RESPONSE_KEYS)) {
        0 -> _url_1 = b_2.a.b(reader, customScalarAdapters)
        else -> break
      }
    }
    return GetFaqsContentQuery.BrowseAllUrl(
      // A missing "url" field is reported by the reader and aborts parsing.
      url = _url_1 ?: M4.f_2.a(reader, "url")
    )
  }

  override fun a(
    writer: g_2,
    customScalarAdapters: C_2,
    `value`: GetFaqsContentQuery.BrowseAllUrl,
  ) {
    // The reader refuses a missing url, so no null case needs writing.
    writer.N("url")
    b_2.a.a(writer, customScalarAdapters, value.url)
  }

  private val RESPONSE_KEYS: List<String> = listOf("url")
}
