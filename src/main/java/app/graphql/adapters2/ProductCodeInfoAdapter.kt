package app.graphql.adapters2

import account.tariffcodes.GetAccountTariffProductCodesQuery.OnHalfHourlyTariff

internal object ProductCodeInfoAdapter : M4.a_2<OnHalfHourlyTariff> {
  private val RESPONSE_NAMES = listOf("productCode")

  /**
   * productCode is unchecked, so a half-hourly tariff without it holds null.
   */
  override fun b(reader: Q4.f_2, customScalarAdapters: M4.C_2): OnHalfHourlyTariff {
    var productCode: String? = null
    while (true) {
      when (reader.c3(RESPONSE_NAMES)) {
        // This has the same shape and adapter as ProductCodeAdapter, which maps the day-night
        // tariff.
        0 -> productCode = M4.b_2.i.b(reader, customScalarAdapters)
        else -> break
      }
    }
    return OnHalfHourlyTariff(
            productCode = productCode
    )
  }

  override fun a(writer: Q4.g_2, customScalarAdapters: M4.C_2, value: OnHalfHourlyTariff) {
    writer.N("productCode")
    M4.b_2.i.a(writer, customScalarAdapters, value.productCode)
  }
}
