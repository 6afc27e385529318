package app.api.adapters

import app.electricity.query.GetWholesaleRateForLoadZoneQuery.Data
import app.electricity.query.GetWholesaleRateForLoadZoneQuery.GetSettlementPoint

object SettlementPointQueryAdapter : M4.a_2<Data> {
  /**
   * The response key getSettlementPoint maps to the settlementPoint property. Renaming one side
   * does not rename the other.
   */
  private val RESPONSE_NAMES = listOf(
    "getSettlementPoint"
  )

  override fun b(reader: Q4.f_2, customScalarAdapters: M4.C_2): Data {
    var _getSettlementPoint: GetSettlementPoint? = null
    while(true) {
      when (reader.c3(RESPONSE_NAMES)) {
        0 -> _getSettlementPoint = M4.b_2.b(M4.b_2.c(SettlementPointAdapter, false)).b(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing getSettlementPoint leaves settlementPoint null.
    return Data(
      settlementPoint = _getSettlementPoint
    )
  }

  override fun a(
    writer: Q4.g_2,
    customScalarAdapters: M4.C_2,
    value: Data
  ) {
    writer.N("getSettlementPoint")
    M4.b_2.b(M4.b_2.c(SettlementPointAdapter, false)).a(writer, customScalarAdapters, value.settlementPoint)
  }
}
