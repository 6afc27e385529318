package app.graphql.adapters2

import account.tariffcodes.GetAccountTariffProductCodesQuery

object ProductCodeSummaryAdapter: M4.a_2<GetAccountTariffProductCodesQuery.OnThreeRateTariff> {
  private val RESPONSE_NAMES = listOf("productCode")
  override fun b(reader: Q4.f_2, customScalarAdapters: M4.C_2): GetAccountTariffProductCodesQuery.OnThreeRateTariff {
    var productCode: kotlin.String? = null

    loop@ while (true) {
      when (reader.c3(RESPONSE_NAMES)) {
        0 -> productCode = M4.b_2.i.b(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // No null check: a missing productCode gives OnThreeRateTariff with null.
    return GetAccountTariffProductCodesQuery.OnThreeRateTariff(productCode)
  }

  override fun a(
	  writer: Q4.g_2,
	  customScalarAdapters: M4.C_2,
	  value: GetAccountTariffProductCodesQuery.OnThreeRateTariff) {
    writer.N("productCode")
    M4.b_2.i.a(writer, customScalarAdapters, value.productCode)
  }
}
