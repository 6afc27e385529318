package app.graphql.adapter6

import M4.C_2
import app.graphql.model.GetFentaNiaExternalLinksQuery

object PrivacyPolicyLinkAdapter : M4.a_2<GetFentaNiaExternalLinksQuery.PrivacyPolicy> {
  /**
   * The list holds just "url", so only index 0 assigns a value. Other results break out.
   */
  private val RESPONSE_NAMES = listOf("url")

  override fun b(reader: Q4.f_2, customScalarAdapters: C_2): GetFentaNiaExternalLinksQuery.PrivacyPolicy {
    var url: String? = null

    while (true) {
      when (reader.c3(RESPONSE_NAMES)) {
        0 -> url = M4.b_2.a.b(reader, customScalarAdapters)
        else -> break
      }
    }

    // A null url here means the response never supplied it. That is the only path to the fallback
    // after ?:.
    return GetFentaNiaExternalLinksQuery.PrivacyPolicy(
      // a response without "url" fails the read here
      url = url ?: M4.f_2.a(reader, "url")
    )
  }

  override fun a(writer: Q4.g_2, customScalarAdapters: C_2, value: GetFentaNiaExternalLinksQuery.PrivacyPolicy) {
    writer.N("url")
    M4.b_2.a.a(writer, customScalarAdapters, value.url)
  }
}
