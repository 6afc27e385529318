package app.energy4

import app.meterreadings.GetAgreementsForElectricityMeterQuery

object MeterIdWriter {
  /**
   * Writes the single meterId key followed by its value.
   */
  fun writeMeterId(writer: Q4.g_2, value: GetAgreementsForElectricityMeterQuery, customScalarAdapters: M4.C_2, withDefaultValues: Boolean) {
    writer.N("meterId")
    M4.b_2.a.a(writer, customScalarAdapters, value.meterId)
  }
}
