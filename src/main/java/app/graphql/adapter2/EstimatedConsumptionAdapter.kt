/*
 * Maps an ElectricityAgreement to and from a JSON object whose two fields,
 * estimatedAnnualConsumption and isActive, are both optional. There are no missingField checks, so
 * an empty object yields an agreement with both values null.
 */
package app.graphql.adapter2

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.energy.graphql.GetEstimatedAnnualConsumptionQuery.ElectricityAgreement

internal object EstimatedConsumptionAdapter : Adapter<ElectricityAgreement> {
  private val RESPONSE_NAMES = listOf("estimatedAnnualConsumption", "isActive")
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ElectricityAgreement {
    var estimatedAnnualConsumption: Int? = null
    var isActive: Boolean? = null
    while(true) {
      // The nullable adapters accept JSON null as well as a value; a key absent from the input
      // leaves its local at the initial null.
      when(reader.selectName(RESPONSE_NAMES)) {
        0 -> estimatedAnnualConsumption = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        1 -> isActive = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return ElectricityAgreement(estimatedAnnualConsumption, isActive)
  }

  /**
   * Both keys are written every time, with an explicit JSON null where the value is null, so the
   * output always has both fields even when the input lacked them.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: ElectricityAgreement) {
    writer.name("estimatedAnnualConsumption")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.estimatedAnnualConsumption)
    writer.name("isActive")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isActive)
  }
}
