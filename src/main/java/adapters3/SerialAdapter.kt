/*
 * Converts the gas meter point fragment of the meters query, whose only field, serial, is an
 * optional string.
 */
package adapters3

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.agreements.GetMetersForPropertyQuery

object SerialAdapter : Adapter<GetMetersForPropertyQuery.OnGasMeterPoint> {
  private val RESPONSE_NAMES = listOf("serial")
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMetersForPropertyQuery.OnGasMeterPoint {
    var serial: String? = null

    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // NullableStringAdapter accepts a JSON null, so a null serial and a missing serial key
        // both give null.
        0 -> serial = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return GetMetersForPropertyQuery.OnGasMeterPoint(serial)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMetersForPropertyQuery.OnGasMeterPoint) {
    writer.name("serial")
    // The serial key is always written, as JSON null when value.serial is null.
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.serial)
  }
}
