/*
 * Converts the top-level data of the gas readings query, whose one field, gasMeterReadings, is
 * required and decoded by GasMeterReadingEdgesAdapter.
 */
package app.energy4

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import app.meterreadings.GetGasReadingsForRegisterQuery

object GasMeterReadingsAdapter : Adapter<GetGasReadingsForRegisterQuery.Data> {
  private val RESPONSE_NAMES: List<String> = listOf("gasMeterReadings")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetGasReadingsForRegisterQuery.Data {
    var gasMeterReadings: GetGasReadingsForRegisterQuery.GasMeterReadings? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // There is no nullable() wrapper, so a JSON null here fails when obj() opens the object.
        // Only an absent key leaves gasMeterReadings null and reaches missingField below.
        0 -> gasMeterReadings = GasMeterReadingEdgesAdapter.obj().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return GetGasReadingsForRegisterQuery.Data(
      // required field; a missing one is reported through M4.f_2.a
      gasMeterReadings = gasMeterReadings ?: missingField(reader, "gasMeterReadings")
    )
  }

  /**
   * gasMeterReadings is non-null in Data, so it is written through obj() without a null case.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetGasReadingsForRegisterQuery.Data) {
    writer.name("gasMeterReadings")
    GasMeterReadingEdgesAdapter.obj().toJson(writer, customScalarAdapters, value.gasMeterReadings)
  }
}
