package app.graphql.adapter6

import M4.C_2
import app.graphql.model.GetFentaNiaExternalLinksQuery

object GiveFeedbackLinkAdapter : M4.a_2<GetFentaNiaExternalLinksQuery.GiveFeedback> {
  /**
   * The single name "url" maps to index 0 in b. Anything else stops the loop.
   */
  private val RESPONSE_NAMES = listOf("url")

  override fun b(reader: Q4.f_2, customScalarAdapters: C_2): GetFentaNiaExternalLinksQuery.GiveFeedback {
    var url: String? = null

    while (true) {
      when (reader.c3(RESPONSE_NAMES)) {
        0 -> url = M4.b_2.a.b(reader, customScalarAdapters)
        else -> break
      }
    }

    // url is null here only when the response never carried it. That is the only case where the
    // fallback after ?: is reached.
    return GetFentaNiaExternalLinksQuery.GiveFeedback(
      // a response without "url" fails the read here
      url = url ?: M4.f_2.a(reader, "url")
    )
  }

  override fun a(writer: Q4.g_2, customScalarAdapters: C_2, value: GetFentaNiaExternalLinksQuery.GiveFeedback) {
    writer.N("url")
    M4.b_2.a.a(writer, customScalarAdapters, value.url)
  }
}
