/*
 * Maps the solar section of inverter telemetry, one optional power figure in kilowatts, to and
 * from Solar. It has the same shape as GridAdapter, and SystemAdapter tells the two apart only by
 * the JSON key, solar or grid.
 */
package app.graphql.adapter5

import app.flex.graphql.GetFentaNiaInverterTelemetryQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableDoubleAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object SolarAdapter : Adapter<GetFentaNiaInverterTelemetryQuery.Solar> {
  private val FIELD_NAMES = listOf("powerInKw")

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): GetFentaNiaInverterTelemetryQuery.Solar {
    var powerInKw: Double? = null

    // For {"powerInKw": null} or an empty object the loop ends with powerInKw still null, and
    // toJson then writes it back as "powerInKw": null.
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> powerInKw = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return GetFentaNiaInverterTelemetryQuery.Solar(powerInKw = powerInKw)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GetFentaNiaInverterTelemetryQuery.Solar,
  ) {
    writer.name("powerInKw")
    NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.powerInKw)
  }
}
