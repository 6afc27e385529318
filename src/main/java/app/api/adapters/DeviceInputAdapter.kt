/*
 * Writes the variables of GetFentaNiaThermostatTelemetryQuery into a JSON object the caller has
 * already opened. accountNumber is a required string, while deviceID goes through
 * NullableStringAdapter, so a null device ID is written as JSON null rather than left out;
 * withDefaultValues is not read.
 */
package app.api.adapters

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import app.electricity.query.GetFentaNiaThermostatTelemetryQuery

object DeviceInputAdapter {
  @Suppress("UNUSED_PARAMETER")
  fun write(
    writer: JsonWriter,
    value: GetFentaNiaThermostatTelemetryQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    writer.name("accountNumber")
    StringAdapter.toJson(writer, customScalarAdapters, value.accountNumber)
    writer.name("deviceID")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.deviceID)
  }
}
