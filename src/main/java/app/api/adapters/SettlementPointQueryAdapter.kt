/*
 * Converts the data root of GetWholesaleRateForLoadZoneQuery, whose only field,
 * getSettlementPoint, is an optional object passed to SettlementPointAdapter inside obj(). The
 * read loop ends at the first index outside the name list. If getSettlementPoint is missing or
 * null, Data carries null, and toJson still writes the field name followed by JSON null.
 */
package app.api.adapters

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.electricity.query.GetWholesaleRateForLoadZoneQuery.Data
import app.electricity.query.GetWholesaleRateForLoadZoneQuery.GetSettlementPoint

object SettlementPointQueryAdapter : Adapter<Data> {
  private val RESPONSE_NAMES = listOf(
    "getSettlementPoint"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
    var _getSettlementPoint: GetSettlementPoint? = null
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _getSettlementPoint = SettlementPointAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return Data(
      getSettlementPoint = _getSettlementPoint
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Data
  ) {
    writer.name("getSettlementPoint")
    SettlementPointAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.getSettlementPoint)
  }
}
