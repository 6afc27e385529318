/*
 * Reads and writes a state-of-charge reading: a Double value plus the time it was taken, parsed by
 * DateTimeAdapter into an Instant. Both fields are required, unlike the mode reading in
 * ValueWithTimestampAdapter, where either may be null.
 */
package app.graphql.adapter5

import com.apollographql.apollo.api.DoubleAdapter
import app.flex.graphql.GetLegacyBatteryTelemetryQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import app.graphql.time.DateTimeAdapter
import kotlin.time.Instant

object TimestampedValueAdapter : Adapter<GetLegacyBatteryTelemetryQuery.SocPercentage> {
  private val RESPONSE_FIELDS = listOf(
    "value",
    "timestamp",
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetLegacyBatteryTelemetryQuery.SocPercentage {
    var value: Double? = null
    var timestamp: Instant? = null
    while (true) {
      when (reader.selectName(RESPONSE_FIELDS)) {
        0 -> value = DoubleAdapter.fromJson(reader, customScalarAdapters)
        // No nullable wrapper is used, so a JSON null here is not turned into a null timestamp by
        // this adapter.
        1 -> timestamp = DateTimeAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return GetLegacyBatteryTelemetryQuery.SocPercentage(
      value = value ?: missingField(reader, "value"),
      timestamp = timestamp ?: missingField(reader, "timestamp")
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetLegacyBatteryTelemetryQuery.SocPercentage) {
    writer.name("value")
    DoubleAdapter.toJson(writer, customScalarAdapters, value.value)
    writer.name("timestamp")
    DateTimeAdapter.toJson(writer, customScalarAdapters, value.timestamp)
  }
}
