package app.energy4

import app.meterreadings.GetGasReadingsForRegisterQuery

object GasMeterReadingsAdapter : M4.a_2<GetGasReadingsForRegisterQuery.Data> {
  /**
   * Position 0 here matches branch 0 in b.
   */
  private val RESPONSE_NAMES: List<String> = listOf("gasMeterReadings")

  override fun b(reader: Q4.f_2, customScalarAdapters: M4.C_2): GetGasReadingsForRegisterQuery.Data {
    var gasMeterReadings: GetGasReadingsForRegisterQuery.GasMeterReadings? = null

    while (true) {
      when (reader.c3(RESPONSE_NAMES)) {
        // A repeated key replaces the earlier value, and the loop stops at the first result other
        // than 0.
        0 -> gasMeterReadings = M4.b_2.d(GasMeterReadingEdgesAdapter).b(reader, customScalarAdapters)
        else -> break
      }
    }

    return GetGasReadingsForRegisterQuery.Data(
      // required field; a missing one is reported through M4.f_2.a
      gasMeterReadings = gasMeterReadings ?: M4.f_2.a(reader, "gasMeterReadings")
    )
  }

  override fun a(writer: Q4.g_2, customScalarAdapters: M4.C_2, value: GetGasReadingsForRegisterQuery.Data) {
    writer.N("gasMeterReadings")
    // This uses the same adapter chain as in b.
    M4.b_2.d(GasMeterReadingEdgesAdapter).a(writer, customScalarAdapters, value.gasMeterReadings)
  }
}
