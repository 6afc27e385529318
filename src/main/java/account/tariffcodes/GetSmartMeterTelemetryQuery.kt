/*
 * Describes the GetSmartMeterTelemetry GraphQL query, which asks for telemetry readings of one
 * device between two instants, grouped by the given TelemetryGrouping. UsageQueryInputWriter
 * receives this object in serializeVariables and writes deviceID, startDate, endDate and grouping
 * as the request variables. adapter() parses the reply into Data, which holds a nullable list of
 * SmartMeterTelemetry rows whose fields are all nullable.
 */
package account.tariffcodes

import app.energy.control.QueryFields
import app.energy.control.TelemetryGrouping
import app.graphql.adapters2.SmartMeterTelemetryAdapter
import app.graphql.adapters2.UsageQueryInputWriter
import app.graphql4.SmartMeterTelemetrySelection
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

data class GetSmartMeterTelemetryQuery(
    val deviceID: String,
    val startDate: kotlin.time.Instant,
    val endDate: kotlin.time.Instant,
    val grouping: TelemetryGrouping,
) : Query<GetSmartMeterTelemetryQuery.Data> {
    override fun adapter(): Adapter<Data> = SmartMeterTelemetryAdapter.obj()

    override fun id(): String = "b38f0bf1a25830fd4c905cfd2cacd5ae7ed3a8514db895d20274472c7bdb41fb"

    override fun document(): String = QUERY_DOCUMENT

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        UsageQueryInputWriter.writeUsageQuery(writer, this, customScalarAdapters, withDefaultValues)
    }

    override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type = QueryFields.type)
        .selections(selections = SmartMeterTelemetrySelection.selections)
        .build()

    override fun name(): String = "GetSmartMeterTelemetry"

    data class Data(val smartMeterTelemetry: List<SmartMeterTelemetry>?) : Query.Data {
        /**
         * Returns a new list, or null when the server sent no telemetry, so callers cannot alter
         * the stored list through the result.
         */
        fun copySmartMeterTelemetry(): List<SmartMeterTelemetry>? = smartMeterTelemetry?.toList()
    }

    /**
     * One telemetry row stamped with readAt. Each field matches the field of the same name in the
     * query document and may be null when the server omits it.
     */
    data class SmartMeterTelemetry(
        val readAt: kotlin.time.Instant?,
        val consumption: Double?,
        val demand: Double?,
        val consumptionDelta: Double?,
        val costDelta: Double?,
        val costDeltaWithTax: Double?,
    )

    companion object {
        /**
         * The variable deviceID feeds the argument deviceId, and startDate and endDate feed start
         * and end. All four variables are required, and ${'$'} keeps the dollar signs literal
         * inside the Kotlin string.
         */
        val QUERY_DOCUMENT: String =
            "query GetSmartMeterTelemetry(${'$'}deviceID: String!, ${'$'}startDate: DateTime!, ${'$'}endDate: DateTime!, ${'$'}grouping: TelemetryGrouping!) { smartMeterTelemetry(deviceId: ${'$'}deviceID, start: ${'$'}startDate, end: ${'$'}endDate, grouping: ${'$'}grouping) { readAt consumption demand consumptionDelta costDelta costDeltaWithTax } }"
    }
}
