package app.energy4

import app.meterreadings.GetAgreementsForElectricityMeterQuery

object ProductAdapter : M4.a_2<GetAgreementsForElectricityMeterQuery.Product> {
  /**
   * These positions match branches 0 and 1 in b.
   */
  private val RESPONSE_NAMES: List<String> = listOf("displayName", "fullName")

  override fun b(reader: Q4.f_2, customScalarAdapters: M4.C_2): GetAgreementsForElectricityMeterQuery.Product {
    // These start null so that a field the reader never reports can be detected after the loop.
    var displayName: String? = null
    var fullName: String? = null

    while (true) {
      when (reader.c3(RESPONSE_NAMES)) {
        0 -> displayName = M4.b_2.a.b(reader, customScalarAdapters)
        1 -> fullName = M4.b_2.a.b(reader, customScalarAdapters)
        // both fields are required; a missing one is reported through M4.f_2.a
        else -> return GetAgreementsForElectricityMeterQuery.Product(
          displayName = displayName ?: M4.f_2.a(reader, "displayName"),
          fullName = fullName ?: M4.f_2.a(reader, "fullName")
        )
      }
    }
  }

  /**
   * Both keys are always written, displayName first, matching the read order.
   */
  override fun a(writer: Q4.g_2, customScalarAdapters: M4.C_2, value: GetAgreementsForElectricityMeterQuery.Product) {
    writer.N("displayName")
    M4.b_2.a.a(writer, customScalarAdapters, value.displayName)
    writer.N("fullName")
    M4.b_2.a.a(writer, customScalarAdapters, value.fullName)
  }
}
