/*
 * Builds one GraphQL query that fetches a heat pump's time series performance for an account and
 * euid between two instants, grouped by a PerformanceGrouping. The five constructor properties are
 * the query's variables, and serializeVariables passes the whole instance to
 * QueryVariablesSerializer to write them as JSON. The companion's adapter parses the response into
 * Data, whose list holds HeatPumpTimeSeriesPerformance entries, each with its own start and end.
 * Each entry can carry energy input, energy output and outdoor temperature wrappers. The id, name
 * and OPERATION_DOCUMENT are fixed, so the data classes must stay in step with the selection set
 * in that text.
 */
package energy.octopus.prirelin.graphql.generated.oebackend

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import unnamed.ControllerListAdapter
import unnamed.DataAdapter
import unnamed.DataSelections
import unnamed.DateTimeAdapter
import unnamed.EnergyMeasurement
import unnamed.PerformanceGrouping
import unnamed.QueryVariablesSerializer
import unnamed.TemperatureMeasurement

data class OctoHeatPumpTimeSeriesPerformanceQuery(
    val accountNumber: String,
    val euid: String,
    val startAt: DateTimeAdapter,
    val endAt: DateTimeAdapter,
    val performanceGrouping: PerformanceGrouping
) : Query<OctoHeatPumpTimeSeriesPerformanceQuery.Data> {
  /**
   * Fixed identifier that is the same for every instance, whatever its variable values.
   */
  override fun id(): String = "4cfe567e57a8724e734cb26ccf2a1925e217f126c3ec9818781b3c25392e37e2"

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = "OctoHeatPumpTimeSeriesPerformance"

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    // The serializer reads the variables from this instance, so the names it writes have to match
    // the $-declared variables in OPERATION_DOCUMENT.
    QueryVariablesSerializer.serialize(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = ADAPTER

  override fun rootField(): CompiledField = ROOT_FIELD

  data class Data(
    val heatPumpTimeSeriesPerformance: List<HeatPumpTimeSeriesPerformance>?
  ) : Query.Data {
    /**
     * Each read returns a new shallow copy of the list, whose elements are the same objects as the
     * original's; a null list stays null.
     */
    val heatPumpTimeSeriesPerformanceCopy: List<HeatPumpTimeSeriesPerformance>?
      get() = heatPumpTimeSeriesPerformance?.toList()
  }

  /**
   * The three measurement wrappers are nullable independently, so any one of them can be missing
   * while the others are present.
   */
  data class HeatPumpTimeSeriesPerformance(
    val __typename: String,
    val startAt: DateTimeAdapter,
    val endAt: DateTimeAdapter,
    val energyInput: EnergyInput?,
    val energyOutput: EnergyOutput?,
    val outdoorTemperature: OutdoorTemperature?
  )

  /**
   * EnergyInput and EnergyOutput have the same shape because both selections spread the
   * EnergyMeasurement fragment, which selects value and unit.
   */
  data class EnergyInput(
    val __typename: String,
    val energyMeasurement: EnergyMeasurement
  )

  data class EnergyOutput(
    val __typename: String,
    val energyMeasurement: EnergyMeasurement
  )

  data class OutdoorTemperature(
    val __typename: String,
    val temperatureMeasurement: TemperatureMeasurement
  )

  companion object {
    /**
     * A getter, so the string is rebuilt on every access. The two fragments at the end must stay
     * in the text because the selection set spreads them.
     */
    val OPERATION_DOCUMENT: String
      get() = "query OctoHeatPumpTimeSeriesPerformance(${'$'}accountNumber: " +
          "String!, ${'$'}euid: ID!, ${'$'}startAt: DateTime!, ${'$'}endAt: DateTime!, " +
          "${'$'}performanceGrouping: PerformanceGrouping!) { heatPumpTimeSeriesPerformance(accountNumber: " +
          "${'$'}accountNumber, euid: ${'$'}euid, startAt: ${'$'}startAt, endAt: ${'$'}endAt, " +
          "performanceGrouping: ${'$'}performanceGrouping) { __typename startAt endAt energyInput { __typename ...EnergyMeasurement } energyOutput { __typename ...EnergyMeasurement } outdoorTemperature { __typename ...TemperatureMeasurement } } }  fragment EnergyMeasurement on Energy { __typename value unit }  fragment TemperatureMeasurement on Temperature { __typename value unit }"

    /**
     * Shared by all instances and returned by adapter() to parse response JSON into Data.
     */
    private val ADAPTER: Adapter<Data> = DataAdapter.obj()

    private val ROOT_FIELD: CompiledField =
        CompiledField.Builder("data", ControllerListAdapter.type).selections(DataSelections.root).build()
  }
}
