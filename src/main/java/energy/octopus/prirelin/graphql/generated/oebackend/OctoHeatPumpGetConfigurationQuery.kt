/*
 * Describes one GraphQL query that fetches a heat-pump controller's configuration and status for
 * an account number and device id, and maps the response onto nested data classes. Apollo gets the
 * operation text, id and name from the overrides, writes the four constructor values as variables
 * through VariablesSerializer, and parses the reply with the adapter kept in the companion object.
 * The two flags only decide whether fault codes and hush-mode state are asked for. The nested
 * classes mirror the query's selection sets field for field.
 */
package energy.octopus.prirelin.graphql.generated.oebackend

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import unnamed.ControllerListAdapter
import unnamed.DataAdapter
import unnamed.DateTimeAdapter
import unnamed.Directives
import unnamed.HeatPumpMode
import unnamed.HeatPumpSensorConfiguration
import unnamed.HeatPumpSensorTelemetry
import unnamed.TimeOfDay
import unnamed.VariablesSerializer
import unnamed.ZoneCode
import unnamed.ZoneState
import unnamed.ZoneType
import unnamed.adapt

data class OctoHeatPumpGetConfigurationQuery(
  val accountNumber: String,
  val euid: String,
  val includeFaultCodes: Boolean,
  val includeHushMode: Boolean,
) : Query<OctoHeatPumpGetConfigurationQuery.Data> {
  /**
   * A fixed hash string that identifies this operation; it must change whenever OPERATION_DOCUMENT
   * changes.
   */
  override fun id(): String = "5a458c6e3842160cb68c9df9aa60dc54296ebc2b879a2e988ed021256cad9e16"

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = "OctoHeatPumpGetConfiguration"

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // Passes this whole instance, so all four constructor properties become the query variables.
    VariablesSerializer.serialize(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = ADAPTER

  override fun rootField(): CompiledField = ROOT_FIELD

  /**
   * Both roots are nullable, so the response may carry either one, both or neither.
   */
  data class Data(
    val heatPumpControllerConfiguration: HeatPumpControllerConfiguration?,
    val heatPumpControllerStatus: HeatPumpControllerStatus?,
  ) : Query.Data

  data class HeatPumpControllerConfiguration(
    val __typename: String,
    val controller: Controller?,
    val heatPump: HeatPump?,
    val zones: List<Zone?>?,
  )

  data class Controller(
    val __typename: String,
    val connected: Boolean?,
  )

  data class HeatPump(
    val __typename: String,
    val faultCodes: List<String?>?,
    val hushModeEnabled: Boolean?,
    val minWaterSetpoint: Double?,
    val maxWaterSetpoint: Double?,
    val lastDataReset: DateTimeAdapter?,
  )

  data class Zone(
    val __typename: String,
    val configuration: Configuration?,
    val schedules: List<Schedule?>?,
  ) {
    // Schedules with null entries left out
    fun getSchedulesCopy(): List<Schedule>? = schedules?.filterNotNull()
  }

  data class Configuration(
    val __typename: String,
    val zoneType: ZoneType?,
    val code: ZoneCode?,
    val enabled: Boolean?,
    val displayName: String?,
    val primarySensor: String?,
    val currentOperation: CurrentOperation?,
    val previousOperation: PreviousOperation?,
    val heatDemand: Boolean?,
    val emergency: Boolean?,
    val heatPumpSensorConfiguration: HeatPumpSensorConfiguration,
  )

  data class CurrentOperation(
    val __typename: String,
    val mode: HeatPumpMode?,
    val setpointInCelsius: Double?,
    val end: DateTimeAdapter?,
  )

  /**
   * Unlike CurrentOperation, the query selects no end time here.
   */
  data class PreviousOperation(
    val __typename: String,
    val mode: HeatPumpMode?,
    val setpointInCelsius: Double?,
  )

  data class Schedule(
    val __typename: String,
    val days: String?,
    val settings: List<Setting?>?,
  ) {
    // Settings with null entries left out
    fun getSettingsCopy(): List<Setting>? = settings?.filterNotNull()
  }

  data class Setting(
    val __typename: String,
    val startTime: TimeOfDay?,
    val action: String?,
    val setpointInCelsius: Double?,
    val zoneState: ZoneState?,
  )

  data class HeatPumpControllerStatus(
    val __typename: String,
    val heatPumpSensorTelemetry: HeatPumpSensorTelemetry,
  )

  companion object {
    /**
     * A getter, so the string is rebuilt on each read. The ${'$'} pieces put a literal dollar sign
     * into the raw string; a bare $ would start Kotlin string interpolation. Both root fields take
     * the same accountNumber and euid variables.
     */
    val OPERATION_DOCUMENT: String
      get() =
        """query OctoHeatPumpGetConfiguration(${'$'}accountNumber: String!, ${'$'}euid: ID!, ${'$'}includeFaultCodes: Boolean!, ${'$'}includeHushMode: Boolean!) { heatPumpControllerConfiguration(accountNumber: ${'$'}accountNumber, euid: ${'$'}euid) { __typename controller { __typename connected } heatPump { __typename faultCodes @include(if: ${'$'}includeFaultCodes) hushModeEnabled: quieterModeEnabled @include(if: ${'$'}includeHushMode) minWaterSetpoint maxWaterSetpoint lastDataReset: latestCounterReset } zones { __typename configuration { __typename zoneType code enabled displayName primarySensor currentOperation { __typename mode setpointInCelsius end } previousOperation { __typename mode setpointInCelsius } heatDemand emergency ...HeatPumpSensorConfiguration } schedules { __typename days settings { __typename startTime action setpointInCelsius zoneState } } } } heatPumpControllerStatus(accountNumber: ${'$'}accountNumber, euid: ${'$'}euid) { __typename ...HeatPumpSensorTelemetry } }  fragment HeatPumpSensorConfiguration on ZoneConfiguration { __typename sensors: sensors { __typename ... on ADCSensorConfiguration { code displayName } ... on ZigbeeSensorConfiguration { code displayName id } } }  fragment HeatPumpSensorTelemetry on ControllerStatus { __typename sensorTelemetry: sensors { __typename code connectivity { __typename online } telemetry { __typename temperatureInCelsius humidityPercentage voltage } } }"""

    /**
     * Built once when the companion initialises, so adapter() always hands back this same
     * instance.
     */
    private val ADAPTER: Adapter<Data> = DataAdapter.adapt()

    private val ROOT_FIELD: CompiledField = CompiledField.Builder("data",
        ControllerListAdapter.type()).selections(Directives.conditions()).build()
  }
}
