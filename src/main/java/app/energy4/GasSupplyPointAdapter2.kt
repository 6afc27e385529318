package app.energy4

import app.meterreadings.GetAgreementsForGasMeterQuery

object GasSupplyPointAdapter2 : M4.a_2<GetAgreementsForGasMeterQuery.Data> {
  private val RESPONSE_NAMES: List<String> = listOf("gasSupplyPoint")

  override fun b(reader: Q4.f_2, customScalarAdapters: M4.C_2): GetAgreementsForGasMeterQuery.Data {
    var gasSupplyPoint: GetAgreementsForGasMeterQuery.GasSupplyPoint? = null

    while (true) {
      when (reader.c3(RESPONSE_NAMES)) {
        // This is read through M4.b_2.d alone, without the M4.b_2.b wrapping used for
        // electricitySupplyPoint.
        0 -> gasSupplyPoint = M4.b_2.d(GasAgreementsAdapter).b(reader, customScalarAdapters)
        else -> break
      }
    }

    return GetAgreementsForGasMeterQuery.Data(
      // required field; a missing one is reported through M4.f_2.a
      gasSupplyPoint = gasSupplyPoint ?: M4.f_2.a(reader, "gasSupplyPoint")
    )
  }

  override fun a(writer: Q4.g_2, customScalarAdapters: M4.C_2, value: GetAgreementsForGasMeterQuery.Data) {
    writer.N("gasSupplyPoint")
    // This must use the same adapter chain as b, so reading and writing stay symmetric.
    M4.b_2.d(GasAgreementsAdapter).a(writer, customScalarAdapters, value.gasSupplyPoint)
  }
}
