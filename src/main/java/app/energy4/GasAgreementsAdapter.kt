package app.energy4

import app.meterreadings.GetAgreementsForGasMeterQuery

object GasAgreementsAdapter : M4.a_2<GetAgreementsForGasMeterQuery.GasSupplyPoint> {
  private val RESPONSE_NAMES: List<String> = listOf("agreements")

  override fun b(reader: Q4.f_2, customScalarAdapters: M4.C_2): GetAgreementsForGasMeterQuery.GasSupplyPoint {
    var agreements: GetAgreementsForGasMeterQuery.Agreements? = null

    while (true) {
      when (reader.c3(RESPONSE_NAMES)) {
        // The Agreements object comes from EdgesAdapter2, where edges is required. agreements
        // itself still ends up null if the key is absent.
        0 -> agreements = M4.b_2.b(M4.b_2.d(EdgesAdapter2)).b(reader, customScalarAdapters)
        else -> return GetAgreementsForGasMeterQuery.GasSupplyPoint(
          agreements = agreements
        )
      }
    }
  }

  override fun a(writer: Q4.g_2, customScalarAdapters: M4.C_2, value: GetAgreementsForGasMeterQuery.GasSupplyPoint) {
    writer.N("agreements")
    M4.b_2.b(M4.b_2.d(EdgesAdapter2)).a(writer, customScalarAdapters, value.agreements)
  }
}
