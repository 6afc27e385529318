/*
 * Writes the variables of the heat pump time-series performance query. euid is written as a
 * string, the start and end instants go through DateTimeAdapter, and the performance grouping goes
 * through ReadingUnitAdapter. Only name/value pairs are written, so the caller must open the JSON
 * object first. None of the four values is wrapped in nullable.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.json.JsonWriter
import account.tariffcodes.OctoHeatPumpTimeSeriesPerformanceQuery
import adapters4.ReadingUnitAdapter
import app.graphql.GraphQl
import app.graphql.adapters.DateTimeAdapter

object PerformanceInputWriter {

    fun write(writer: JsonWriter, value: OctoHeatPumpTimeSeriesPerformanceQuery, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        writer.name("euid")
        GraphQl.Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.euid)
        writer.name("startAt")
        DateTimeAdapter.toJson(writer, customScalarAdapters, value.startAt)
        writer.name("endAt")
        DateTimeAdapter.toJson(writer, customScalarAdapters, value.endAt)
        writer.name("performanceGrouping")
        ReadingUnitAdapter.toJson(writer, customScalarAdapters, value.performanceGrouping)
    }
}
