package app.graphql.adapter6

import M4.C_2
import app.graphql.model.GetFentaNiaChargeHistoryPromoQuery

/**
 * Data root for the charge history promo. "charge" goes to ChargeContentAdapter, and its "content"
 * goes to ChargeBannerAdapter.
 */
object ChargeAdapter : M4.a_2<GetFentaNiaChargeHistoryPromoQuery.Data> {
  private val RESPONSE_NAMES = listOf("charge")

  override fun b(reader: Q4.f_2, customScalarAdapters: C_2): GetFentaNiaChargeHistoryPromoQuery.Data {
    // Null if "charge" is absent.
    var charge: GetFentaNiaChargeHistoryPromoQuery.Charge? = null

    while (true) {
      when (reader.c3(RESPONSE_NAMES)) {
        0 -> charge = M4.b_2.b(M4.b_2.d(ChargeContentAdapter, false, 1, null)).b(reader, customScalarAdapters)
        else -> break
      }
    }

    return GetFentaNiaChargeHistoryPromoQuery.Data(
      charge = charge
    )
  }

  override fun a(writer: Q4.g_2, customScalarAdapters: C_2, value: GetFentaNiaChargeHistoryPromoQuery.Data) {
    writer.N("charge")
    M4.b_2.b(M4.b_2.d(ChargeContentAdapter, false, 1, null)).a(writer, customScalarAdapters, value.charge)
  }
}
