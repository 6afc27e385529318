/*
 * Converts the Data of TimeRangedPerformanceQuery. Its single nullable field,
 * octoHeatPumpTimeRangedPerformance, is read and written through CoefficientOfPerformanceAdapter,
 * with obj() for the object braces and nullable() for a JSON null.
 */
package app.graphql.adapters2

import account.tariffcodes.TimeRangedPerformanceQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object TimeRangedPerformanceAdapter : Adapter<TimeRangedPerformanceQuery.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TimeRangedPerformanceQuery.Data {
        // Stays null when the key is missing or null. The loop ends once selectName returns an
        // index other than 0.
        var timeRangedPerformance: TimeRangedPerformanceQuery.OctoHeatPumpTimeRangedPerformance? =
            null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> timeRangedPerformance =
                    CoefficientOfPerformanceAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return TimeRangedPerformanceQuery.Data(
            octoHeatPumpTimeRangedPerformance = timeRangedPerformance,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TimeRangedPerformanceQuery.Data) {
        writer.name("octoHeatPumpTimeRangedPerformance")
        // Uses the same wrapper chain as fromJson, so a null field is written as JSON null.
        CoefficientOfPerformanceAdapter.obj().nullable()
            .toJson(writer, customScalarAdapters, value.octoHeatPumpTimeRangedPerformance)
    }

    private val RESPONSE_NAMES = listOf("octoHeatPumpTimeRangedPerformance")
}
