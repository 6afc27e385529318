/*
 * Maps the grid section of inverter telemetry, a single optional power reading in kilowatts, to
 * and from Grid. SystemAdapter reads it under the key grid, wrapped in obj() and nullable().
 */
package app.graphql.adapter5

import app.flex.graphql.GetFentaNiaInverterTelemetryQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableDoubleAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object GridAdapter : Adapter<GetFentaNiaInverterTelemetryQuery.Grid> {
  private val FIELD_NAMES = listOf("powerInKw")

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): GetFentaNiaInverterTelemetryQuery.Grid {
    var powerInKw: Double? = null

    // selectName moves past keys that are not in FIELD_NAMES. Once no listed key is left it
    // returns -1 and the loop ends, so a missing powerInKw stays null.
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> powerInKw = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return GetFentaNiaInverterTelemetryQuery.Grid(powerInKw = powerInKw)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GetFentaNiaInverterTelemetryQuery.Grid,
  ) {
    writer.name("powerInKw")
    NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.powerInKw)
  }
}
