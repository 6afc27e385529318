/*
 * Decodes the inverter part of a device into OnFentaNiaInverter by passing the telemetry object to
 * SystemAdapter, and writes it back the same way.
 */
package app.graphql.adapter5

import app.flex.graphql.GetFentaNiaInverterTelemetryQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

/**
 * Reads the FentaNiaInverter fragment, whose only field is telemetry.
 */
object TelemetryAdapter : Adapter<GetFentaNiaInverterTelemetryQuery.OnFentaNiaInverter> {
  private val FIELD_NAMES = listOf("telemetry")

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): GetFentaNiaInverterTelemetryQuery.OnFentaNiaInverter {
    var telemetry: GetFentaNiaInverterTelemetryQuery.Telemetry? = null

    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        // The telemetry value may be JSON null or absent. In both cases OnFentaNiaInverter is
        // built with telemetry set to null rather than failing.
        0 -> telemetry = SystemAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return GetFentaNiaInverterTelemetryQuery.OnFentaNiaInverter(
      telemetry = telemetry,
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GetFentaNiaInverterTelemetryQuery.OnFentaNiaInverter,
  ) {
    // toJson always emits the telemetry key and writes JSON null when value.telemetry is null, so
    // a round trip keeps an absent section as an explicit null.
    writer.name("telemetry")
    SystemAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.telemetry)
  }
}
