/*
 * Reads and writes the electricity meter point fragment, whose only field is a required string id.
 * MeterPointTypeAdapter calls it when __typename matches ElectricityMeterPointType.
 */
package app.graphql.adapters2

import account.tariffcodes.GetGasAgreementsForMeterQuery.OnElectricityMeterPointType
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object MeterPointIdAdapter : Adapter<OnElectricityMeterPointType> {
  private val RESPONSE_NAMES: List<String> = listOf("id")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      OnElectricityMeterPointType {
    var id: String? = null
    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    // If no id key was seen, missingField throws, so an OnElectricityMeterPointType is never built
    // without an id.
    if (id == null) {
      missingField(reader, "id")
    }

    return OnElectricityMeterPointType(
        id = id
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: OnElectricityMeterPointType
  ) {
    writer.name("id")
    // Only the id pair is written, with no braces, because MeterPointTypeAdapter writes it inside
    // the object it has already opened.
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
  }
}
