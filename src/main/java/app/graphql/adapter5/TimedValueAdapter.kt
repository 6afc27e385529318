/*
 * Maps the heat pump activity reading, an enum-like value with a timestamp, to and from JSON for
 * the heat pump telemetry query. Both fields are optional. The value text becomes a
 * HeatPumpActivity through StringValueAdapterH, and the timestamp becomes an Instant through
 * DateTimeAdapter, each wrapped as nullable.
 */
package app.graphql.adapter5

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.adapters2.StringValueAdapterH
import app.energy2.HeatPumpActivity
import app.flex.graphql.GetFentaNiaHeatPumpTelemetryQuery
import app.graphql.api.Adapters
import app.graphql.time.DateTimeAdapter
import app.graphql.time.Instant

object TimedValueAdapter : Adapter<GetFentaNiaHeatPumpTelemetryQuery.Activity> {
  /**
   * Index 0 is value and index 1 is timestamp. The when branches in fromJson depend on this order.
   */
  private val RESPONSE_KEYS = listOf("value", "timestamp")

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): GetFentaNiaHeatPumpTelemetryQuery.Activity {
    // Both fields may be absent or null. Unlike TimedDoubleAdapter, no missing-field fallback is
    // applied, and Activity is built with nulls.
    var _value: HeatPumpActivity? = null
    var _timestamp: Instant? = null
    while (true) {
      when (reader.selectName(RESPONSE_KEYS)) {
        // StringValueAdapterH gives the HeatPumpActivity. Wrapping it in nullable lets a null
        // value pass through.
        0 -> _value =
            Adapters.nullable(StringValueAdapterH).fromJson(reader, customScalarAdapters)
        1 -> _timestamp =
            Adapters.nullable(DateTimeAdapter).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return GetFentaNiaHeatPumpTelemetryQuery.Activity(
      value = _value,
      timestamp = _timestamp
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GetFentaNiaHeatPumpTelemetryQuery.Activity,
  ) {
    // Both names are written in list order even when their values are null. toJson uses the same
    // nullable adapters as fromJson, so a read followed by a write keeps the same fields.
    writer.name("value")
    Adapters.nullable(StringValueAdapterH).toJson(writer, customScalarAdapters, value.value)
    writer.name("timestamp")
    Adapters.nullable(DateTimeAdapter).toJson(writer, customScalarAdapters, value.timestamp)
  }
}
