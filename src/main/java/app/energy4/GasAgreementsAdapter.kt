/*
 * Converts the gas supply point object between JSON and its query type; its one agreements field
 * is decoded by EdgesAdapter2 and may be absent or null.
 */
package app.energy4

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.meterreadings.GetAgreementsForGasMeterQuery

object GasAgreementsAdapter : Adapter<GetAgreementsForGasMeterQuery.GasSupplyPoint> {
  private val RESPONSE_NAMES: List<String> = listOf("agreements")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetAgreementsForGasMeterQuery.GasSupplyPoint {
    var agreements: GetAgreementsForGasMeterQuery.Agreements? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // A null or absent agreements value gives a GasSupplyPoint with null agreements. Only a
        // present object reaches EdgesAdapter2, which then requires its edges list.
        0 -> agreements = EdgesAdapter2.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> return GetAgreementsForGasMeterQuery.GasSupplyPoint(
          agreements = agreements
        )
      }
    }
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetAgreementsForGasMeterQuery.GasSupplyPoint) {
    writer.name("agreements")
    EdgesAdapter2.obj().nullable().toJson(writer, customScalarAdapters, value.agreements)
  }
}
