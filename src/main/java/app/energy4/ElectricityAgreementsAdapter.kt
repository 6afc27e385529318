/*
 * Converts the electricity supply point object between JSON and its query type; its single
 * agreements field is decoded by EdgesAdapter and may be absent or null.
 */
package app.energy4

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.meterreadings.GetAgreementsForElectricityMeterQuery

object ElectricityAgreementsAdapter : Adapter<GetAgreementsForElectricityMeterQuery.ElectricitySupplyPoint> {
  private val RESPONSE_NAMES: List<String> = listOf("agreements")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetAgreementsForElectricityMeterQuery.ElectricitySupplyPoint {
    var agreements: GetAgreementsForElectricityMeterQuery.Agreements? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // nullable() makes a JSON null here yield a null agreements value instead of reaching
        // EdgesAdapter, and an object with no agreements key also leaves it null.
        0 -> agreements = EdgesAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> return GetAgreementsForElectricityMeterQuery.ElectricitySupplyPoint(
          agreements = agreements
        )
      }
    }
  }

  /**
   * Writes a name without beginObject, so writer must already be inside an open object.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetAgreementsForElectricityMeterQuery.ElectricitySupplyPoint) {
    writer.name("agreements")
    EdgesAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.agreements)
  }
}
