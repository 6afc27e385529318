package app.api.adapters

import app.electricity.query.GetWholesaleRateForLoadZoneQuery.GetSettlementPoint

object SettlementPointAdapter : M4.a_2<GetSettlementPoint> {
  /**
   * The key is uppercase LMP on the wire but lmp in the model. Index 0 below depends on this
   * order.
   */
  private val RESPONSE_NAMES = listOf(
    "LMP",
    "lastUpdatedAtDatetime"
  )

  override fun b(reader: Q4.f_2, customScalarAdapters: M4.C_2):
      GetSettlementPoint {
    var _lmp: Double? = null
    var _lastUpdatedAtDatetime: kotlin.time.Instant? = null
    while(true) {
      when (reader.c3(RESPONSE_NAMES)) {
        0 -> _lmp = M4.b_2.j.b(reader, customScalarAdapters)
        1 -> _lastUpdatedAtDatetime = M4.b_2.b(J4.a_2.a).b(reader, customScalarAdapters)
        else -> break
      }
    }
    // Neither field is checked for presence, so either may come back null.
    return GetSettlementPoint(
      lmp = _lmp,
      lastUpdatedAtDatetime = _lastUpdatedAtDatetime
    )
  }

  override fun a(
    writer: Q4.g_2,
    customScalarAdapters: M4.C_2,
    value: GetSettlementPoint
  ) {
    writer.N("LMP")
    M4.b_2.j.a(writer, customScalarAdapters, value.lmp)
    writer.N("lastUpdatedAtDatetime")
    M4.b_2.b(J4.a_2.a).a(writer, customScalarAdapters,
        value.lastUpdatedAtDatetime)
  }
}
