/*
 * Writes the euid variable of the heat pump performance query as a single named string into a JSON
 * object that the caller has already opened.
 */
package app.graphql.adapters2

import account.tariffcodes.HeatPumpPerformanceQuery
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter

object EuidWriter {
    fun write(writer: JsonWriter, value: HeatPumpPerformanceQuery, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        writer.name("euid")
        StringAdapter.toJson(writer, customScalarAdapters, value.euid)
    }
}
