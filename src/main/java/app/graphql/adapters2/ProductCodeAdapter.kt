package app.graphql.adapters2

import account.tariffcodes.GetAccountTariffProductCodesQuery.OnDayNightTariff

internal object ProductCodeAdapter : M4.a_2<OnDayNightTariff> {
  private val RESPONSE_NAMES = listOf("productCode")

  /**
   * productCode is optional here, and a tariff object without it is built with null.
   */
  override fun b(reader: Q4.f_2, customScalarAdapters: M4.C_2): OnDayNightTariff {
    var productCode: String? = null
    while (true) {
      when (reader.c3(RESPONSE_NAMES)) {
        // This uses the same i adapter as ProductCodeInfoAdapter, which maps the half-hourly
        // tariff type.
        0 -> productCode = M4.b_2.i.b(reader, customScalarAdapters)
        else -> break
      }
    }
    return OnDayNightTariff(
            productCode = productCode
    )
  }

  override fun a(writer: Q4.g_2, customScalarAdapters: M4.C_2, value: OnDayNightTariff) {
    writer.N("productCode")
    M4.b_2.i.a(writer, customScalarAdapters, value.productCode)
  }
}
