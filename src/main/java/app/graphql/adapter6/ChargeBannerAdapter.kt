package app.graphql.adapter6

import M4.C_2
import app.graphql.model.GetFentaNiaChargeHistoryPromoQuery

object ChargeBannerAdapter : M4.a_2<GetFentaNiaChargeHistoryPromoQuery.Content> {
  /**
   * Names here are "cta" and "ctaLink", unlike "cta_title" and "cta_link" in ContentAdapter. Each
   * must match its response key, and list order fixes the branch indexes in b.
   */
  private val RESPONSE_NAMES = listOf("image", "title", "body", "cta", "ctaLink")

  override fun b(reader: Q4.f_2, customScalarAdapters: C_2): GetFentaNiaChargeHistoryPromoQuery.Content {
    // Any field missing from the response stays null. A repeated field keeps its last value.
    var image: String? = null
    var title: String? = null
    var body: String? = null
    var cta: String? = null
    var ctaLink: GetFentaNiaChargeHistoryPromoQuery.CtaLink? = null

    while (true) {
      when (reader.c3(RESPONSE_NAMES)) {
        0 -> image = M4.b_2.i.b(reader, customScalarAdapters)
        1 -> title = M4.b_2.i.b(reader, customScalarAdapters)
        2 -> body = M4.b_2.i.b(reader, customScalarAdapters)
        3 -> cta = M4.b_2.i.b(reader, customScalarAdapters)
        4 -> ctaLink = M4.b_2.b(M4.b_2.d(ChargeCtaLinkAdapter, false, 1, null)).b(reader, customScalarAdapters)
        else -> break
      }
    }

    return GetFentaNiaChargeHistoryPromoQuery.Content(
      image = image,
      title = title,
      body = body,
      cta = cta,
      ctaLink = ctaLink
    )
  }

  /**
   * Written names repeat RESPONSE_NAMES in the same order.
   */
  override fun a(writer: Q4.g_2, customScalarAdapters: C_2, value: GetFentaNiaChargeHistoryPromoQuery.Content) {
    writer.N("image")
    M4.b_2.i.a(writer, customScalarAdapters, value.image)

    writer.N("title")
    M4.b_2.i.a(writer, customScalarAdapters, value.title)

    writer.N("body")
    M4.b_2.i.a(writer, customScalarAdapters, value.body)

    writer.N("cta")
    M4.b_2.i.a(writer, customScalarAdapters, value.cta)

    writer.N("ctaLink")
    M4.b_2.b(M4.b_2.d(ChargeCtaLinkAdapter, false, 1, null)).a(writer, customScalarAdapters, value.ctaLink)
  }
}
