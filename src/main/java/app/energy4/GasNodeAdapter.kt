package app.energy4

import app.meterreadings.GetAgreementsForGasMeterQuery

object GasNodeAdapter : M4.a_2<GetAgreementsForGasMeterQuery.Edge> {
  /**
   * Position 0 here matches branch 0 in b.
   */
  private val RESPONSE_NAMES: List<String> = listOf("node")

  override fun b(reader: Q4.f_2, customScalarAdapters: M4.C_2): GetAgreementsForGasMeterQuery.Edge {
    var node: GetAgreementsForGasMeterQuery.Node? = null

    while (true) {
      when (reader.c3(RESPONSE_NAMES)) {
        // An absent key leaves node null, and a repeated key keeps the last value read.
        0 -> node = M4.b_2.b(M4.b_2.d(GasAgreementAdapter)).b(reader, customScalarAdapters)
        else -> return GetAgreementsForGasMeterQuery.Edge(
          node = node
        )
      }
    }
  }

  override fun a(writer: Q4.g_2, customScalarAdapters: M4.C_2, value: GetAgreementsForGasMeterQuery.Edge) {
    writer.N("node")
    M4.b_2.b(M4.b_2.d(GasAgreementAdapter)).a(writer, customScalarAdapters, value.node)
  }
}
