/*
 * Writes the two variables of GetLegacyBatteryTelemetryQuery as name/value pairs into a JSON
 * object that the caller has already opened: accountNumber as a string, then propertyId as an
 * integer.
 */
package app.graphql.adapter5

import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.StringAdapter
import app.flex.graphql.GetLegacyBatteryTelemetryQuery
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter

object AccountVariablesWriter {
  fun writeVariables(
    writer: JsonWriter,
    value: GetLegacyBatteryTelemetryQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    // Each name must be written right before its value, so the pairs always appear in this fixed
    // order.
    writer.name("accountNumber")
    StringAdapter.toJson(writer, customScalarAdapters, value.accountNumber)

    writer.name("propertyId")
    IntAdapter.toJson(writer, customScalarAdapters, value.propertyId)
  }
}
