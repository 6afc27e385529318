/*
 * Serializes the smart meter telemetry query's variables in a fixed order: deviceID as a string,
 * then startDate and endDate through J4.a_2, then grouping through GroupingAdapter.
 * writeUsageQuery forwards its arguments to writeVariables unchanged.
 */
package app.graphql.adapters2

import account.tariffcodes.GetSmartMeterTelemetryQuery
import adapters4.GroupingAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter

/** Writes the variables of the smart meter telemetry query. */
object UsageQueryInputWriter {
  /** Writes the device id, date range and grouping into the GraphQL variables. */
  fun writeVariables(writer: JsonWriter, value: GetSmartMeterTelemetryQuery, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
    // The key keeps the capital "ID" spelling, and it must match the variable name in the query
    // exactly.
    writer.name("deviceID")
    StringAdapter.toJson(writer, customScalarAdapters, value.deviceID)
    writer.name("startDate")
    J4.a_2.toJson(writer, customScalarAdapters, value.startDate)
    writer.name("endDate")
    J4.a_2.toJson(writer, customScalarAdapters, value.endDate)
    writer.name("grouping")
    // GroupingAdapter is called directly, without obj() or nullable(), so grouping is written
    // exactly as that adapter formats it.
    GroupingAdapter.toJson(writer, customScalarAdapters, value.grouping)
  }

    fun writeUsageQuery(
        writer: JsonWriter,
        value: GetSmartMeterTelemetryQuery,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ): Unit = writeVariables(writer, value, customScalarAdapters, withDefaultValues)
}
