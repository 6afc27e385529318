package app.energy4

import app.meterreadings.GetAgreementsForElectricityMeterQuery

object ElectricityAgreementsAdapter : M4.a_2<GetAgreementsForElectricityMeterQuery.ElectricitySupplyPoint> {
  /**
   * "agreements" sits at position 0, matching branch 0 in b.
   */
  private val RESPONSE_NAMES: List<String> = listOf("agreements")

  override fun b(reader: Q4.f_2, customScalarAdapters: M4.C_2): GetAgreementsForElectricityMeterQuery.ElectricitySupplyPoint {
    var agreements: GetAgreementsForElectricityMeterQuery.Agreements? = null

    while (true) {
      when (reader.c3(RESPONSE_NAMES)) {
        // Any result from reader.c3 other than 0 ends the loop, so an absent key leaves agreements
        // null instead of stopping the read.
        0 -> agreements = M4.b_2.b(M4.b_2.d(EdgesAdapter)).b(reader, customScalarAdapters)
        else -> return GetAgreementsForElectricityMeterQuery.ElectricitySupplyPoint(
          agreements = agreements
        )
      }
    }
  }

  override fun a(writer: Q4.g_2, customScalarAdapters: M4.C_2, value: GetAgreementsForElectricityMeterQuery.ElectricitySupplyPoint) {
    writer.N("agreements")
    M4.b_2.b(M4.b_2.d(EdgesAdapter)).a(writer, customScalarAdapters, value.agreements)
  }
}
