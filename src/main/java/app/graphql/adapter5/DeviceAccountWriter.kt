/*
 * Serializes the two variables of the inverter telemetry query. accountNumber goes through the
 * non-null StringAdapter, and deviceID goes through NullableStringAdapter, so a null deviceID is
 * sent as an explicit JSON null rather than left out.
 */
package app.graphql.adapter5

import app.flex.graphql.GetFentaNiaInverterTelemetryQuery
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter

/**
 * Writes the variables of GetFentaNiaInverterTelemetryQuery.
 */
internal object DeviceAccountWriter {
  fun write(
    writer: JsonWriter,
    value: GetFentaNiaInverterTelemetryQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    writer.name("accountNumber")
    StringAdapter.toJson(writer, customScalarAdapters, value.accountNumber)
    writer.name("deviceID")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.deviceID)
  }
}
