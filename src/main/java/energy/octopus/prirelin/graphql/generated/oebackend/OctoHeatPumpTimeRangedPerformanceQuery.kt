/*
 * Describes a GraphQL query that asks for heat pump performance between a start and an end instant
 * for one account and device. The result carries an optional coefficient and two energy blocks,
 * each reusing the EnergyMeasurement fragment for value and unit. The runtime reads document() or
 * id() to send the query, serializeVariables() to write the four variables, and adapter() to build
 * Data from the reply, while the companion holds the shared pieces.
 */
package energy.octopus.prirelin.graphql.generated.oebackend

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import unnamed.ControllerListAdapter
import unnamed.DateTimeAdapter
import unnamed.EnergyMeasurement
import unnamed.SelectionsBuilder
import unnamed.TimeRangedPerformanceDataAdapter
import unnamed.TimeRangedPerformanceVariablesSerializer

data class OctoHeatPumpTimeRangedPerformanceQuery(
    val accountNumber: String,
    val euid: String,
    val startAt: DateTimeAdapter,
    val endAt: DateTimeAdapter,
) : Query<OctoHeatPumpTimeRangedPerformanceQuery.Data> {
    companion object {
        const val OPERATION_ID: String =
            "255bfaf6bb53dffc1243d38e4eca9cfdbc089296fdbd773a532a22d0d6dadee3"
        /**
         * The fragment definition is appended after the operation's closing brace because a spread
         * such as ...EnergyMeasurement only resolves if its definition travels in the same
         * document; the fragment applies to the Energy type.
         */
        val OPERATION_DOCUMENT: String
            get() =
                "query OctoHeatPumpTimeRangedPerformance(" +
                    "${'$'}accountNumber: String!, " +
                    "${'$'}euid: ID!, " +
                    "${'$'}startAt: DateTime!, " +
                    "${'$'}endAt: DateTime!" +
                    ") { heatPumpTimeRangedPerformance(" +
                    "accountNumber: ${'$'}accountNumber, " +
                    "euid: ${'$'}euid, " +
                    "startAt: ${'$'}startAt, " +
                    "endAt: ${'$'}endAt" +
                    ") { __typename coefficientOfPerformance " +
                    "energyInput { __typename ...EnergyMeasurement } " +
                    "energyOutput { __typename ...EnergyMeasurement } } } " +
                    " fragment EnergyMeasurement on Energy { __typename value unit }"

        private val ADAPTER: Adapter<Data> = TimeRangedPerformanceDataAdapter.obj()

        private val ROOT_FIELD: CompiledField =
            CompiledField
                .Builder(
                    name = "data",
                    type = ControllerListAdapter.type,
                ).e(SelectionsBuilder.root)
                .c()
    }

    data class Data(
        val heatPumpTimeRangedPerformance: HeatPumpTimeRangedPerformance?,
    ) : Query.Data

    /**
     * coefficientOfPerformance may come back null and callers must handle that, while energyInput
     * and energyOutput are always present once the parent object is.
     */
    data class HeatPumpTimeRangedPerformance(
        val __typename: String,
        val coefficientOfPerformance: Double?,
        val energyInput: EnergyInput,
        val energyOutput: EnergyOutput,
    )

    /**
     * This class wraps the fragment data instead of copying value and unit, so both energy blocks
     * share one fragment type; EnergyOutput below has the same shape.
     */
    data class EnergyInput(
        val __typename: String,
        val energyMeasurement: EnergyMeasurement,
    )

    data class EnergyOutput(
        val __typename: String,
        val energyMeasurement: EnergyMeasurement,
    )

    override fun adapter(): Adapter<Data> = ADAPTER

    override fun document(): String = OPERATION_DOCUMENT

    override fun id(): String = OPERATION_ID

    override fun name(): String = "OctoHeatPumpTimeRangedPerformance"

    override fun rootField(): CompiledField = ROOT_FIELD

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) = TimeRangedPerformanceVariablesSerializer.serializeVariables(
        writer,
        this,
        customScalarAdapters,
        withDefaultValues,
    )
}
