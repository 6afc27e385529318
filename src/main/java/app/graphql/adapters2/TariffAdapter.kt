package app.graphql.adapters2

import account.tariffcodes.GetAccountTariffProductCodesQuery.ElectricityAgreement
import account.tariffcodes.GetAccountTariffProductCodesQuery.Tariff

internal object TariffAdapter : M4.a_2<ElectricityAgreement> {
  private val RESPONSE_NAMES = listOf("tariff")

  override fun b(reader: Q4.f_2, customScalarAdapters: M4.C_2): ElectricityAgreement {
    var tariff: Tariff? = null
    while (true) {
      when (reader.c3(RESPONSE_NAMES)) {
        // TariffAdapter2 is wrapped as b(c(..., true)), and the writer must use the same chain.
        0 -> tariff = M4.b_2.b(M4.b_2.c(TariffAdapter2, true)).b(reader, customScalarAdapters)
        else -> break
      }
    }
    // tariff is never checked, so an agreement without one comes back with null.
    return ElectricityAgreement(
            tariff = tariff
    )
  }

  override fun a(writer: Q4.g_2, customScalarAdapters: M4.C_2, value: ElectricityAgreement) {
    writer.N("tariff")
    M4.b_2.b(M4.b_2.c(TariffAdapter2, true)).a(writer, customScalarAdapters, value.tariff)
  }
}
