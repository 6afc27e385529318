/*
 * Converts the gas meter readings connection of GetGasReadingsForRegisterQuery, a required list of
 * edges, each decoded by GasMeterReadingNodeAdapter.
 */
package app.energy4

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.meterreadings.GetGasReadingsForRegisterQuery

object GasMeterReadingEdgesAdapter : Adapter<GetGasReadingsForRegisterQuery.GasMeterReadings> {
  private val RESPONSE_NAMES: List<String> = listOf("edges")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetGasReadingsForRegisterQuery.GasMeterReadings {
    var edges: List<GetGasReadingsForRegisterQuery.Edge?>? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // list() reads a JSON array whose elements may be null or edge objects. An empty array
        // gives an empty list, which passes the required check below, because only a null edges
        // reaches missingField.
        0 -> edges = (GasMeterReadingNodeAdapter.obj().nullable()).list().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return GetGasReadingsForRegisterQuery.GasMeterReadings(
      // required field; a missing one is reported through M4.f_2.a
      edges = edges ?: missingField(reader, "edges")
    )
  }

  /**
   * list() has no nullable() wrapper here, so value.edges is written as a non-null array.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetGasReadingsForRegisterQuery.GasMeterReadings) {
    writer.name("edges")
    (GasMeterReadingNodeAdapter.obj().nullable()).list().toJson(writer, customScalarAdapters, value.edges)
  }
}
