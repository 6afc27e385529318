/*
 * Maps the energy reading of the legacy battery telemetry query, a required Double value paired
 * with a required timestamp, to and from JSON. Unlike the optional telemetry adapters, it uses
 * non-nullable adapters and resolves missing keys through FieldErrors.
 */
package app.graphql.adapter5

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.flex.graphql.GetLegacyBatteryTelemetryQuery
import app.graphql.api.Adapters
import app.graphql.api.FieldErrors
import app.graphql.time.DateTimeAdapter
import app.graphql.time.Instant

object TimedDoubleAdapter : Adapter<GetLegacyBatteryTelemetryQuery.EnergyInKwh> {
  private val RESPONSE_KEYS = listOf("value", "timestamp")

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): GetLegacyBatteryTelemetryQuery.EnergyInKwh {
    // These locals are nullable only so the loop can tell whether each key arrived. The
    // constructor below needs both fields to be present.
    var _value: Double? = null
    var _timestamp: Instant? = null
    while (true) {
      when (reader.selectName(RESPONSE_KEYS)) {
        0 -> _value = Adapters.DoubleAdapter.fromJson(reader, customScalarAdapters)
        // The timestamp text is turned into an Instant by DateTimeAdapter, and the same adapter
        // writes it back in toJson.
        1 -> _timestamp = DateTimeAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // If the loop ended without setting a field, FieldErrors.missingField is used with the reader
    // and that field's name in place of the value.
    return GetLegacyBatteryTelemetryQuery.EnergyInKwh(
      value = _value ?: FieldErrors.missingField(reader, "value"),
      timestamp = _timestamp ?: FieldErrors.missingField(reader, "timestamp")
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GetLegacyBatteryTelemetryQuery.EnergyInKwh,
  ) {
    writer.name("value")
    Adapters.DoubleAdapter.toJson(writer, customScalarAdapters, value.value)
    writer.name("timestamp")
    DateTimeAdapter.toJson(writer, customScalarAdapters, value.timestamp)
  }
}
