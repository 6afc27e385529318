package app.graphql.adapter6

import M4.C_2
import app.graphql.model.GetFentaNiaExternalLinksQuery

/**
 * Data root for the external links query. "links" goes to LinksContentAdapter, whose "content"
 * goes to ContentSectionsAdapter.
 */
object LinksAdapter : M4.a_2<GetFentaNiaExternalLinksQuery.Data> {
  private val RESPONSE_NAMES = listOf("links")

  override fun b(reader: Q4.f_2, customScalarAdapters: C_2): GetFentaNiaExternalLinksQuery.Data {
    // Null when "links" is absent from the response.
    var links: GetFentaNiaExternalLinksQuery.Links? = null

    while (true) {
      when (reader.c3(RESPONSE_NAMES)) {
        0 -> links = M4.b_2.b(M4.b_2.d(LinksContentAdapter, false, 1, null)).b(reader, customScalarAdapters)
        else -> break
      }
    }

    return GetFentaNiaExternalLinksQuery.Data(
      links = links
    )
  }

  override fun a(writer: Q4.g_2, customScalarAdapters: C_2, value: GetFentaNiaExternalLinksQuery.Data) {
    writer.N("links")
    M4.b_2.b(M4.b_2.d(LinksContentAdapter, false, 1, null)).a(writer, customScalarAdapters, value.links)
  }
}
