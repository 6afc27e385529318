/*
 * Describes one GraphQL query that fetches a heat pump's lifetime performance for a given account
 * number and euid: a reading time, a seasonal performance figure, and energy input and heat output
 * amounts. serializeVariables writes the two constructor values, document() supplies the query
 * text, and ADAPTER decodes the response into Data and its nested classes.
 */
package energy.octopus.prirelin.graphql.generated.oebackend

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import unnamed.AdapterFactory
import unnamed.ControllerListAdapter
import unnamed.DateTimeAdapter
import unnamed.EnergyMeasurement
import unnamed.LifetimeDataAdapter
import unnamed.LifetimeRootArguments
import unnamed.LifetimeVariablesSerializer

data class OctoHeatPumpLifetimePerformanceQuery(
    val accountNumber: String,
    val euid: String,
) : Query<OctoHeatPumpLifetimePerformanceQuery.Data> {
    override fun id(): String = "bbde61e04969aeb0c285d80104682dfe17a202332909f7d4f0b918e75a7bd81d"

    override fun name(): String = "OctoHeatPumpLifetimePerformance"

    override fun adapter(): Adapter<Data> = ADAPTER

    override fun document(): String = queryText()

    override fun rootField(): CompiledField = ROOT_FIELD

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        LifetimeVariablesSerializer.serialize(writer, this, customScalarAdapters, withDefaultValues)
    }

    data class Data(
        val heatPumpLifetimePerformance: HeatPumpLifetimePerformance?,
    ) : Query.Data

    /**
     * Only the root field is nullable. Inside it, readAt, energyInput and heatOutput are non-null,
     * while seasonalPerformanceFactor may be null.
     */
    data class HeatPumpLifetimePerformance(
        val __typename: String,
        val readAt: DateTimeAdapter,
        val seasonalPerformanceFactor: Double?,
        val energyInput: EnergyInput,
        val heatOutput: HeatOutput,
    )

    /**
     * EnergyInput and HeatOutput have the same shape because both select the same
     * EnergyMeasurement fragment, which gives a value and a unit.
     */
    data class EnergyInput(
        val __typename: String,
        val energyMeasurement: EnergyMeasurement,
    )

    data class HeatOutput(
        val __typename: String,
        val energyMeasurement: EnergyMeasurement,
    )

    companion object {
        val ADAPTER: Adapter<Data> = AdapterFactory.nullable(LifetimeDataAdapter)

        val ROOT_FIELD: CompiledField = CompiledField.Builder("data", ControllerListAdapter.build())
            .selections(LifetimeRootArguments.arguments())
            .build()

        fun queryText(): String {
            // seasonalPerformanceFactor is an alias for the server's
            // seasonalCoefficientOfPerformance field, so the Kotlin property follows the alias.
            // The EnergyMeasurement fragment definition must stay appended, since both energy
            // fields spread it.
            return "query OctoHeatPumpLifetimePerformance(\$accountNumber: String!, \$euid: ID!) { heatPumpLifetimePerformance(accountNumber: \$accountNumber, euid: \$euid) { __typename readAt seasonalPerformanceFactor: seasonalCoefficientOfPerformance energyInput { __typename ...EnergyMeasurement } heatOutput { __typename ...EnergyMeasurement } } }  fragment EnergyMeasurement on Energy { __typename value unit }"
        }
    }
}
