/*
 * Converts the top-level data of the electricity agreements query, which has a single
 * electricitySupplyPoint field. It starts the decoding chain that continues through
 * ElectricityAgreementsAdapter into EdgesAdapter.
 */
package app.energy4

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.meterreadings.GetAgreementsForElectricityMeterQuery

object ElectricitySupplyPointAdapter2 : Adapter<GetAgreementsForElectricityMeterQuery.Data> {
  private val RESPONSE_NAMES: List<String> = listOf("electricitySupplyPoint")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetAgreementsForElectricityMeterQuery.Data {
    var electricitySupplyPoint: GetAgreementsForElectricityMeterQuery.ElectricitySupplyPoint? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // A null or absent electricitySupplyPoint is kept as null rather than raised as an error,
        // unlike gasSupplyPoint in GasSupplyPointAdapter2, which is passed to missingField.
        0 -> electricitySupplyPoint = ElectricityAgreementsAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> return GetAgreementsForElectricityMeterQuery.Data(
          electricitySupplyPoint = electricitySupplyPoint
        )
      }
    }
  }

  /**
   * Writes a name first, so writer must already be inside an open object.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetAgreementsForElectricityMeterQuery.Data) {
    writer.name("electricitySupplyPoint")
    ElectricityAgreementsAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.electricitySupplyPoint)
  }
}
