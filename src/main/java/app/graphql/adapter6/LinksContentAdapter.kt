package app.graphql.adapter6

import M4.C_2
import app.graphql.model.GetFentaNiaExternalLinksQuery

/**
 * Wraps the "content" object. Both directions delegate it to ContentSectionsAdapter, so the nested
 * shape stays the same either way.
 */
object LinksContentAdapter : M4.a_2<GetFentaNiaExternalLinksQuery.Links> {
  private val RESPONSE_NAMES = listOf("content")

  override fun b(reader: Q4.f_2, customScalarAdapters: C_2): GetFentaNiaExternalLinksQuery.Links {
    // Null when "content" is missing.
    var content: GetFentaNiaExternalLinksQuery.Content? = null

    while (true) {
      when (reader.c3(RESPONSE_NAMES)) {
        0 -> content = M4.b_2.b(M4.b_2.d(ContentSectionsAdapter, false, 1, null)).b(reader, customScalarAdapters)
        else -> break
      }
    }

    return GetFentaNiaExternalLinksQuery.Links(
      content = content
    )
  }

  override fun a(writer: Q4.g_2, customScalarAdapters: C_2, value: GetFentaNiaExternalLinksQuery.Links) {
    writer.N("content")
    M4.b_2.b(M4.b_2.d(ContentSectionsAdapter, false, 1, null)).a(writer, customScalarAdapters, value.content)
  }
}
