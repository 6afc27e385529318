package app.graphql.adapter6

import M4.C_2
import app.graphql.model.GetFentaNiaChargeHistoryPromoQuery

/**
 * Holds the "charge" object. Its "content" field is read and written through ChargeBannerAdapter.
 */
object ChargeContentAdapter : M4.a_2<GetFentaNiaChargeHistoryPromoQuery.Charge> {
  private val RESPONSE_NAMES = listOf("content")

  override fun b(reader: Q4.f_2, customScalarAdapters: C_2): GetFentaNiaChargeHistoryPromoQuery.Charge {
    // Null when the response has no "content".
    var content: GetFentaNiaChargeHistoryPromoQuery.Content? = null

    while (true) {
      when (reader.c3(RESPONSE_NAMES)) {
        0 -> content = M4.b_2.b(M4.b_2.d(ChargeBannerAdapter, false, 1, null)).b(reader, customScalarAdapters)
        else -> break
      }
    }

    return GetFentaNiaChargeHistoryPromoQuery.Charge(
      content = content
    )
  }

  override fun a(writer: Q4.g_2, customScalarAdapters: C_2, value: GetFentaNiaChargeHistoryPromoQuery.Charge) {
    writer.N("content")
    M4.b_2.b(M4.b_2.d(ChargeBannerAdapter, false, 1, null)).a(writer, customScalarAdapters, value.content)
  }
}
