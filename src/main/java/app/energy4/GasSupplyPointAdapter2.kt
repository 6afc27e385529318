/*
 * Converts the top-level data of the gas agreements query, whose single gasSupplyPoint field is
 * required and decoded by GasAgreementsAdapter.
 */
package app.energy4

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import app.meterreadings.GetAgreementsForGasMeterQuery

object GasSupplyPointAdapter2 : Adapter<GetAgreementsForGasMeterQuery.Data> {
  private val RESPONSE_NAMES: List<String> = listOf("gasSupplyPoint")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetAgreementsForGasMeterQuery.Data {
    var gasSupplyPoint: GetAgreementsForGasMeterQuery.GasSupplyPoint? = null

    while (true) {
      // gasSupplyPoint is read with obj() but without nullable(), unlike electricitySupplyPoint in
      // ElectricitySupplyPointAdapter2. A JSON null therefore fails when the object is opened, and
      // only an absent key reaches missingField.
      when (reader.selectName(RESPONSE_NAMES)) {
        // This is read through M4.b_2.d alone, without the IntAdapter wrapping used for
        // electricitySupplyPoint.
        0 -> gasSupplyPoint = GasAgreementsAdapter.obj().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Data receives a non-null GasSupplyPoint, because missingField throws when the key never
    // appeared.
    return GetAgreementsForGasMeterQuery.Data(
      // required field; a missing one is reported through M4.f_2.a
      gasSupplyPoint = gasSupplyPoint ?: missingField(reader, "gasSupplyPoint")
    )
  }

  /**
   * Writes a name without beginObject, so writer must already be inside an open object.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetAgreementsForGasMeterQuery.Data) {
    writer.name("gasSupplyPoint")
    GasAgreementsAdapter.obj().toJson(writer, customScalarAdapters, value.gasSupplyPoint)
  }
}
