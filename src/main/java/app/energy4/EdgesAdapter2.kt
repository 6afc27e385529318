package app.energy4

import app.meterreadings.GetAgreementsForGasMeterQuery

object EdgesAdapter2 : M4.a_2<GetAgreementsForGasMeterQuery.Agreements> {
  /**
   * Branch 0 in b stands for "edges" at position 0 here.
   */
  private val RESPONSE_NAMES: List<String> = listOf("edges")

  override fun b(reader: Q4.f_2, customScalarAdapters: M4.C_2): GetAgreementsForGasMeterQuery.Agreements {
    var edges: List<GetAgreementsForGasMeterQuery.Edge?>? = null

    while (true) {
      when (reader.c3(RESPONSE_NAMES)) {
        // Entries may be null, as the Edge? element type allows. Each entry goes through
        // GasNodeAdapter.
        0 -> edges = M4.b_2.a(M4.b_2.b(M4.b_2.d(GasNodeAdapter))).b(reader, customScalarAdapters)
        else -> break
      }
    }

    return GetAgreementsForGasMeterQuery.Agreements(
      // required field; a missing one is reported through M4.f_2.a
      edges = edges ?: M4.f_2.a(reader, "edges")
    )
  }

  override fun a(writer: Q4.g_2, customScalarAdapters: M4.C_2, value: GetAgreementsForGasMeterQuery.Agreements) {
    writer.N("edges")
    M4.b_2.a(M4.b_2.b(M4.b_2.d(GasNodeAdapter))).a(writer, customScalarAdapters, value.edges)
  }
}
