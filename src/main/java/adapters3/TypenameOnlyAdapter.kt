/*
 * Converts the electricity meter point fragment of the meters query, which carries only a required
 * __typename string.
 */
package adapters3

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import app.agreements.GetMetersForPropertyQuery

object TypenameOnlyAdapter : Adapter<GetMetersForPropertyQuery.OnElectricityMeterPoint> {
  private val RESPONSE_NAMES = listOf("__typename")
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMetersForPropertyQuery.OnElectricityMeterPoint {
    var typename: String? = null

    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Without a __typename key the read fails through missingField, which never returns, so
    // typename is non-null below.
    if (typename == null) {
      missingField(reader, "__typename")
    }

    // The JSON key is __typename while the local is typename; the result holds just that value.
    return GetMetersForPropertyQuery.OnElectricityMeterPoint(typename)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMetersForPropertyQuery.OnElectricityMeterPoint) {
    // __typename is always written, since value.__typename must be non-null to pass to
    // StringAdapter.
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
  }
}
