package app.energy4

import app.meterreadings.GetAgreementsForElectricityMeterQuery

object ElectricitySupplyPointAdapter2 : M4.a_2<GetAgreementsForElectricityMeterQuery.Data> {
  /**
   * Only one key is matched, and branch 0 in b stands for its position in this list.
   */
  private val RESPONSE_NAMES: List<String> = listOf("electricitySupplyPoint")

  override fun b(reader: Q4.f_2, customScalarAdapters: M4.C_2): GetAgreementsForElectricityMeterQuery.Data {
    var electricitySupplyPoint: GetAgreementsForElectricityMeterQuery.ElectricitySupplyPoint? = null

    while (true) {
      when (reader.c3(RESPONSE_NAMES)) {
        // A repeated key overwrites the earlier value. An absent key leaves electricitySupplyPoint
        // null in the result.
        0 -> electricitySupplyPoint = M4.b_2.b(M4.b_2.d(ElectricityAgreementsAdapter)).b(reader, customScalarAdapters)
        else -> return GetAgreementsForElectricityMeterQuery.Data(
          electricitySupplyPoint = electricitySupplyPoint
        )
      }
    }
  }

  override fun a(writer: Q4.g_2, customScalarAdapters: M4.C_2, value: GetAgreementsForElectricityMeterQuery.Data) {
    writer.N("electricitySupplyPoint")
    M4.b_2.b(M4.b_2.d(ElectricityAgreementsAdapter)).a(writer, customScalarAdapters, value.electricitySupplyPoint)
  }
}
