/*
 * Maps a current temperature reading of the heat pump telemetry query to and from JSON. The
 * reading has an optional timestamp, a Double value and a zone string. Each field is read
 * independently into a nullable local. CurrentTemperature is then built from whatever arrived, and
 * writing emits all three names in list order.
 */
package app.graphql.adapter5

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.flex.graphql.GetFentaNiaHeatPumpTelemetryQuery
import app.graphql.api.Adapters
import app.graphql.time.DateTimeAdapter
import app.graphql.time.Instant

object ZonedTimedValueAdapter : Adapter<GetFentaNiaHeatPumpTelemetryQuery.CurrentTemperature> {
  /**
   * The key order here is timestamp, value, zone, which differs from the value-then-timestamp
   * order in TimedValueAdapter. The when indices in fromJson follow this list.
   */
  private val RESPONSE_KEYS = listOf("timestamp", "value", "zone")

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): GetFentaNiaHeatPumpTelemetryQuery.CurrentTemperature {
    // All three locals start as null and are never checked. A missing key leaves its field null
    // without any error.
    var _timestamp: Instant? = null
    var _value: Double? = null
    var _zone: String? = null
    // For example, if the object holds timestamp and value but no zone, branches 0 and 1 run. The
    // loop then stops, and zone stays null.
    while (true) {
      when (reader.selectName(RESPONSE_KEYS)) {
        // The timestamp becomes an Instant through DateTimeAdapter, wrapped in nullable so that a
        // null passes through.
        0 -> _timestamp =
            Adapters.nullable(DateTimeAdapter).fromJson(reader, customScalarAdapters)
        1 -> _value = Adapters.NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
        2 -> _zone = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return GetFentaNiaHeatPumpTelemetryQuery.CurrentTemperature(
      timestamp = _timestamp,
      value = _value,
      zone = _zone
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GetFentaNiaHeatPumpTelemetryQuery.CurrentTemperature,
  ) {
    // The names are written in the same order as RESPONSE_KEYS, including fields that are null.
    writer.name("timestamp")
    Adapters.nullable(DateTimeAdapter).toJson(writer, customScalarAdapters, value.timestamp)
    writer.name("value")
    Adapters.NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.value)
    writer.name("zone")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.zone)
  }
}
