package app.energy4

import app.meterreadings.GetAgreementsForElectricityMeterQuery

object ElectricityNodeAdapter : M4.a_2<GetAgreementsForElectricityMeterQuery.Edge> {
  /**
   * Branch 0 in b stands for the position of "node" here, so the list and the branches change
   * together.
   */
  private val RESPONSE_NAMES: List<String> = listOf("node")

  override fun b(reader: Q4.f_2, customScalarAdapters: M4.C_2): GetAgreementsForElectricityMeterQuery.Edge {
    var node: GetAgreementsForElectricityMeterQuery.Node? = null

    while (true) {
      when (reader.c3(RESPONSE_NAMES)) {
        0 -> node = M4.b_2.b(M4.b_2.d(AgreementAdapter)).b(reader, customScalarAdapters)
        else -> return GetAgreementsForElectricityMeterQuery.Edge(
          node = node
        )
      }
    }
  }

  override fun a(writer: Q4.g_2, customScalarAdapters: M4.C_2, value: GetAgreementsForElectricityMeterQuery.Edge) {
    // The key is always written, whatever value.node holds.
    writer.N("node")
    M4.b_2.b(M4.b_2.d(AgreementAdapter)).a(writer, customScalarAdapters, value.node)
  }
}
