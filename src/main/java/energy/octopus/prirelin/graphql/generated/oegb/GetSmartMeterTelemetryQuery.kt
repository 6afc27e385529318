/*
 * Describes a GraphQL query that fetches a device's smart meter readings over a time window. The
 * query object holds the device id, the start and end times and a grouping, and serializeVariables
 * writes them for the request. The response is read into Data as a nullable list of
 * SmartMeterTelemetry rows. Each row has a read time and nullable consumption, demand and cost
 * values. The response adapter and root field sit in the companion and are shared by every
 * instance.
 */
package energy.octopus.prirelin.graphql.generated.oegb

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import unnamed.DateTimeAdapter
import unnamed.ObjectTypes2
import unnamed.SmartMeterDataAdapter
import unnamed.SmartMeterDataSelections
import unnamed.SmartMeterVariablesAdapter
import unnamed.TelemetryGrouping

data class GetSmartMeterTelemetryQuery(
    val deviceID: String,
    val startDate: DateTimeAdapter,
    val endDate: DateTimeAdapter,
    val grouping: TelemetryGrouping,
) : Query<GetSmartMeterTelemetryQuery.Data> {
    override fun name(): String = "GetSmartMeterTelemetry"

    override fun id(): String = "d413a947d9ad8d5b77328b6f80f2ea448f52c18aa3cd9cf5ff0eb466986751a3"

    override fun document(): String = queryText()

    override fun adapter(): Adapter<Data> = responseAdapter

    override fun rootField(): CompiledField = dataField

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        // Writes all four properties as variables. The document declares each of them as non-null,
        // so none may be left out.
        SmartMeterVariablesAdapter.serialize(writer, this, customScalarAdapters, withDefaultValues)
    }

    data class Data(
        val smartMeterTelemetry: List<SmartMeterTelemetry>?,
    ) : Query.Data {
        /**
         * Gives null when smartMeterTelemetry is null, and otherwise a new list holding the same
         * rows. For example, a three-row result yields a separate three-row list whose elements
         * are shared.
         */
        fun copySmartMeterTelemetry(): List<SmartMeterTelemetry>? = smartMeterTelemetry?.toList()
    }

    data class SmartMeterTelemetry(
        val __typename: String,
        val readAt: DateTimeAdapter?,
        val consumption: Double?,
        val demand: Double?,
        val consumptionDelta: Double?,
        val costDelta: Double?,
        val costDeltaWithTax: Double?,
    )

    companion object {
        private val responseAdapter: Adapter<Data> = obj(SmartMeterDataAdapter)
        private val dataField: CompiledField =
            CompiledField
                .Builder("data", ObjectTypes2.type())
                .selections(SmartMeterDataSelections.selections())
                .build()

        /**
         * The variable names differ from the argument names: $deviceID is passed to deviceId, and
         * $startDate and $endDate go to start and end.
         */
        fun queryText(): String = "query GetSmartMeterTelemetry(\$deviceID: String!, \$startDate: DateTime!, \$endDate: DateTime!, \$grouping: TelemetryGrouping!) { smartMeterTelemetry(deviceId: \$deviceID, start: \$startDate, end: \$endDate, grouping: \$grouping) { __typename readAt consumption demand consumptionDelta costDelta costDeltaWithTax } }"
    }
}
