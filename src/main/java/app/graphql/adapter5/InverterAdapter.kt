/*
 * Maps the inverter section of inverter telemetry to and from Inverter, which is made of a
 * ConnectionStatus converted by StringValueAdapterD and a power reading in kilowatts. Both fields
 * are optional: a JSON null or a missing key gives null. toJson writes both keys every time, using
 * JSON null for absent values.
 */
package app.graphql.adapter5

import app.adapters2.StringValueAdapterD
import app.energy2.ConnectionStatus
import app.flex.graphql.GetFentaNiaInverterTelemetryQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableDoubleAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable

object InverterAdapter : Adapter<GetFentaNiaInverterTelemetryQuery.Inverter> {
  /**
   * Index 0 is connectionStatus and index 1 is powerInKw in the when below. Reordering this list
   * without also changing the branches would swap which adapter reads which value.
   */
  private val FIELD_NAMES = listOf("connectionStatus", "powerInKw")

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): GetFentaNiaInverterTelemetryQuery.Inverter {
    var connectionStatus: ConnectionStatus? = null
    var powerInKw: Double? = null

    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> connectionStatus = StringValueAdapterD.nullable().fromJson(reader, customScalarAdapters)
        1 -> powerInKw = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return GetFentaNiaInverterTelemetryQuery.Inverter(
      connectionStatus = connectionStatus,
      powerInKw = powerInKw,
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GetFentaNiaInverterTelemetryQuery.Inverter,
  ) {
    writer.name("connectionStatus")
    StringValueAdapterD.nullable().toJson(writer, customScalarAdapters, value.connectionStatus)
    writer.name("powerInKw")
    NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.powerInKw)
  }
}
