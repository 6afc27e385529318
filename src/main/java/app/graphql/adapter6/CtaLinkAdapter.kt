package app.graphql.adapter6

import M4.C_2
import app.graphql.model.GetDevicesFooterValuePropositionQuery

object CtaLinkAdapter : M4.a_2<GetDevicesFooterValuePropositionQuery.CtaLink> {
  /**
   * "url" is the only name, so index 0 is the only branch in b. Any other result ends the loop.
   */
  private val RESPONSE_NAMES = listOf("url")

  override fun b(reader: Q4.f_2, customScalarAdapters: C_2): GetDevicesFooterValuePropositionQuery.CtaLink {
    var url: String? = null

    while (true) {
      when (reader.c3(RESPONSE_NAMES)) {
        0 -> url = M4.b_2.a.b(reader, customScalarAdapters)
        else -> break
      }
    }

    // url is still null here only if the response never supplied it. Only then is the fallback
    // after ?: reached.
    return GetDevicesFooterValuePropositionQuery.CtaLink(
      // a response without "url" fails the read here
      url = url ?: M4.f_2.a(reader, "url")
    )
  }

  override fun a(writer: Q4.g_2, customScalarAdapters: C_2, value: GetDevicesFooterValuePropositionQuery.CtaLink) {
    writer.N("url")
    M4.b_2.a.a(writer, customScalarAdapters, value.url)
  }
}
