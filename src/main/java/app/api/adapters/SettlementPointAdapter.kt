/*
 * Converts the settlement point object of GetWholesaleRateForLoadZoneQuery: LMP as a nullable
 * double, and lastUpdatedAtDatetime through the J4.a_2.a adapter wrapped in nullable(), with the
 * opt-in covering its kotlin.time.Instant type. Neither field is required. For example, {"LMP":
 * 21.5} gives LMP 21.5 and lastUpdatedAtDatetime null, and an empty object gives both null.
 */
@file:OptIn(kotlin.time.ExperimentalTime::class)

package app.api.adapters

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableDoubleAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import app.electricity.query.GetWholesaleRateForLoadZoneQuery.GetSettlementPoint

object SettlementPointAdapter : Adapter<GetSettlementPoint> {
  /**
   * Names keep the JSON spelling, including the upper-case LMP, and their positions are the
   * indexes the when branches below use.
   */
  private val RESPONSE_NAMES = listOf(
    "LMP",
    "lastUpdatedAtDatetime"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetSettlementPoint {
    var _lmp: Double? = null
    var _lastUpdatedAtDatetime: kotlin.time.Instant? = null
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _lmp = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
        1 -> _lastUpdatedAtDatetime = J4.a_2.a.nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return GetSettlementPoint(
      LMP = _lmp,
      lastUpdatedAtDatetime = _lastUpdatedAtDatetime
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GetSettlementPoint
  ) {
    // Both names are always written, with JSON null for an absent value.
    writer.name("LMP")
    NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.LMP)
    writer.name("lastUpdatedAtDatetime")
    J4.a_2.a.nullable().toJson(writer, customScalarAdapters,
        value.lastUpdatedAtDatetime)
  }
}
