package app.energy4

import app.meterreadings.GetAgreementsForGasMeterQuery

object PdrWriter {
  /**
   * Writes the single pdr key followed by its value.
   */
  fun writePdr(writer: Q4.g_2, value: GetAgreementsForGasMeterQuery, customScalarAdapters: M4.C_2, withDefaultValues: Boolean) {
    writer.N("pdr")
    M4.b_2.a.a(writer, customScalarAdapters, value.pdr)
  }
}
