/*
 * Reads and writes a heat pump mode reading: a HeatPumpMode read by StringValueAdapterI, together
 * with the time of the reading. Both fields are wrapped in nullable and neither goes through
 * missingField. An object holding neither one still reads as a Mode with a null value and a null
 * timestamp, never an error.
 */
package app.graphql.adapter5

import app.energy2.HeatPumpMode
import app.adapters2.StringValueAdapterI
import app.flex.graphql.GetFentaNiaHeatPumpTelemetryQuery
import app.graphql.api.Adapters.nullable
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.graphql.time.DateTimeAdapter
import kotlin.time.Instant

object ValueWithTimestampAdapter : Adapter<GetFentaNiaHeatPumpTelemetryQuery.Mode> {
  private val RESPONSE_FIELDS = listOf(
    "value",
    "timestamp",
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetFentaNiaHeatPumpTelemetryQuery.Mode {
    var value: HeatPumpMode? = null
    var timestamp: Instant? = null
    while (true) {
      when (reader.selectName(RESPONSE_FIELDS)) {
        // Example: {"value": null, "timestamp": null} and {} both give a Mode whose value and
        // timestamp are null.
        0 -> value = nullable(StringValueAdapterI).fromJson(reader, customScalarAdapters)
        1 -> timestamp = nullable(DateTimeAdapter).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return GetFentaNiaHeatPumpTelemetryQuery.Mode(
      value = value,
      timestamp = timestamp
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetFentaNiaHeatPumpTelemetryQuery.Mode) {
    writer.name("value")
    nullable(StringValueAdapterI).toJson(writer, customScalarAdapters, value.value)

    writer.name("timestamp")
    nullable(DateTimeAdapter).toJson(writer, customScalarAdapters, value.timestamp)
  }
}
