package app.graphql.adapter6

import M4.C_2
import app.graphql.model.GetFentaNiaExternalLinksQuery

object MultipleEvsLinkAdapter : M4.a_2<GetFentaNiaExternalLinksQuery.MultipleEvs> {
  /**
   * Only "url" is read. Index 0 picks its branch, and any other result ends the loop.
   */
  private val RESPONSE_NAMES = listOf("url")

  override fun b(reader: Q4.f_2, customScalarAdapters: C_2): GetFentaNiaExternalLinksQuery.MultipleEvs {
    var url: String? = null

    while (true) {
      when (reader.c3(RESPONSE_NAMES)) {
        0 -> url = M4.b_2.a.b(reader, customScalarAdapters)
        else -> break
      }
    }

    // url stays null only if the response omitted it, and only then does the fallback after ?:
    // run.
    return GetFentaNiaExternalLinksQuery.MultipleEvs(
      // a response without "url" fails the read here
      url = url ?: M4.f_2.a(reader, "url")
    )
  }

  override fun a(writer: Q4.g_2, customScalarAdapters: C_2, value: GetFentaNiaExternalLinksQuery.MultipleEvs) {
    writer.N("url")
    M4.b_2.a.a(writer, customScalarAdapters, value.url)
  }
}
