package app.energy4

import app.meterreadings.GetGasReadingsForRegisterQuery

object GasMeterReadingEdgesAdapter : M4.a_2<GetGasReadingsForRegisterQuery.GasMeterReadings> {
  /**
   * Position 0 here matches branch 0 in b.
   */
  private val RESPONSE_NAMES: List<String> = listOf("edges")

  override fun b(reader: Q4.f_2, customScalarAdapters: M4.C_2): GetGasReadingsForRegisterQuery.GasMeterReadings {
    var edges: List<GetGasReadingsForRegisterQuery.Edge?>? = null

    while (true) {
      when (reader.c3(RESPONSE_NAMES)) {
        // Each entry may be null, per the Edge? element type. Every entry passes through
        // GasMeterReadingNodeAdapter.
        0 -> edges = M4.b_2.a(M4.b_2.b(M4.b_2.d(GasMeterReadingNodeAdapter))).b(reader, customScalarAdapters)
        else -> break
      }
    }

    return GetGasReadingsForRegisterQuery.GasMeterReadings(
      // required field; a missing one is reported through M4.f_2.a
      edges = edges ?: M4.f_2.a(reader, "edges")
    )
  }

  override fun a(writer: Q4.g_2, customScalarAdapters: M4.C_2, value: GetGasReadingsForRegisterQuery.GasMeterReadings) {
    writer.N("edges")
    // This is written with the same adapter chain used to read.
    M4.b_2.a(M4.b_2.b(M4.b_2.d(GasMeterReadingNodeAdapter))).a(writer, customScalarAdapters, value.edges)
  }
}
