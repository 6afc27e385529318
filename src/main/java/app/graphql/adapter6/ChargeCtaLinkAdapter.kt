package app.graphql.adapter6

import M4.C_2
import app.graphql.model.GetFentaNiaChargeHistoryPromoQuery

object ChargeCtaLinkAdapter : M4.a_2<GetFentaNiaChargeHistoryPromoQuery.CtaLink> {
  /**
   * "url" is the only name read. Index 0 selects its branch, and any other result stops the loop.
   */
  private val RESPONSE_NAMES = listOf("url")

  override fun b(reader: Q4.f_2, customScalarAdapters: C_2): GetFentaNiaChargeHistoryPromoQuery.CtaLink {
    var url: String? = null

    while (true) {
      when (reader.c3(RESPONSE_NAMES)) {
        0 -> url = M4.b_2.a.b(reader, customScalarAdapters)
        else -> break
      }
    }

    // url is null at this point only when the response omitted it. That is the only case where the
    // fallback after ?: runs.
    return GetFentaNiaChargeHistoryPromoQuery.CtaLink(
      // a response without "url" fails the read here
      url = url ?: M4.f_2.a(reader, "url")
    )
  }

  override fun a(writer: Q4.g_2, customScalarAdapters: C_2, value: GetFentaNiaChargeHistoryPromoQuery.CtaLink) {
    writer.N("url")
    M4.b_2.a.a(writer, customScalarAdapters, value.url)
  }
}
