/*
 * Writes the variables of the time ranged performance query, which are euid, startAt and endAt,
 * each under its own key in that order. Only writing is provided, with no reading side.
 */
package app.graphql.adapters2

import app.graphql.adapters.DateTimeAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import account.tariffcodes.TimeRangedPerformanceQuery

public object TimeRangeInputAdapter {
  public fun toJson(
    writer: JsonWriter,
    value: TimeRangedPerformanceQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    writer.name("euid")
    StringAdapter.toJson(writer, customScalarAdapters, value.euid)
    writer.name("startAt")
    // Both times go through DateTimeAdapter without nullable(), so they are written as non-null
    // values.
    DateTimeAdapter.toJson(writer, customScalarAdapters, value.startAt)
    writer.name("endAt")
    DateTimeAdapter.toJson(writer, customScalarAdapters, value.endAt)
  }
}
