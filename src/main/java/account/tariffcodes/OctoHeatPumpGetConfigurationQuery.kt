/*
 * Fetches, for one account number and one device euid, a heat pump controller's configuration
 * along with its sensor status, in a single GraphQL read. The configuration covers the connection
 * flag, water setpoint limits, and zones with their current and previous operations and schedules.
 * Apollo takes the query text from document() and writes the two variables through
 * serializeVariables. It then parses the reply with the adapter from adapter() into the nested
 * data classes below, whose fields follow the selection sets in Document. Nearly every response
 * field is nullable, so callers must null-check at each level.
 */
package account.tariffcodes

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import app.graphql.adapters2.AccountInputAdapter as InputObjectAdapter
import app.graphql.adapters2.HeatPumpControllerAdapter2 as OctoHeatPumpGetConfigurationResponseAdapter
import app.adapter3.HeatpumpSensorConfiguration
import app.adapter3.HeatpumpSensorTelemetry
import app.graphql4.HeatPumpStatusSelection
import time.TimeOfDay
import types.QueryRootType
import app.energy.control.ZoneActivationState
import app.energy.control.ZoneMode
import app.energy.control.ZoneType
import app.energy.control.ZoneType2

/**
 * Both properties fill the two variables of Document: accountNumber is declared String! and euid
 * is declared ID!. The same pair is passed to both root fields, so configuration and status are
 * requested for the same device.
 */
data class OctoHeatPumpGetConfigurationQuery(
    val accountNumber: String,
    val euid: String,
) : Query<OctoHeatPumpGetConfigurationQuery.Data> {

    companion object {
        /**
         * Aliases in the text set the Kotlin names: latestCounterReset arrives as lastDataReset,
         * and the status sensors arrive as sensorTelemetry. ${'$'} emits a literal dollar sign so
         * Kotlin does not read the GraphQL variables as string templates.
         */
        val Document: String
            get() = "query OctoHeatPumpGetConfiguration(${'$'}accountNumber: String!, ${'$'}euid: ID!) { octoHeatPumpControllerConfiguration(accountNumber: ${'$'}accountNumber, euid: ${'$'}euid) { controller { connected } heatPump { minWaterSetpoint maxWaterSetpoint lastDataReset: latestCounterReset } zones { configuration { __typename zoneType code enabled displayName primarySensor currentOperation { mode setpointInCelsius end } previousOperation { mode setpointInCelsius } heatDemand emergency ...HeatpumpSensorConfiguration } schedules { days settings { startTime action setpointInCelsius zoneState } } } } octoHeatPumpControllerStatus(accountNumber: ${'$'}accountNumber, euid: ${'$'}euid) { __typename ...HeatpumpSensorTelemetry } }  fragment HeatpumpSensorConfiguration on ZoneConfiguration { sensors: sensors { __typename ... on ADCSensorConfiguration { code displayName } ... on ZigbeeSensorConfiguration { code displayName id } } code __typename }  fragment HeatpumpSensorTelemetry on ControllerStatus { sensorTelemetry: sensors { code connectivity { online } telemetry { temperatureInCelsius humidityPercentage voltage } } }"
    }

    /**
     * Each root field is nullable on its own, so a reply may hold a configuration with a null
     * status, or the reverse.
     */
    data class Data(
        val octoHeatPumpControllerConfiguration: OctoHeatPumpControllerConfiguration?,
        val octoHeatPumpControllerStatus: OctoHeatPumpControllerStatus?,
    ) : Query.Data

    data class OctoHeatPumpControllerConfiguration(
        val controller: Controller?,
        val heatPump: HeatPump?,
        val zones: List<Zone?>?,
    )

    data class Controller(
        val connected: Boolean?,
    )

    data class HeatPump(
        val minWaterSetpoint: Double?,
        val maxWaterSetpoint: Double?,
        val lastDataReset: kotlin.time.Instant?,
    )

    /**
     * schedulesList drops null entries: schedules [a, null, b] gives [a, b], while a null
     * schedules stays null rather than becoming an empty list.
     */
    data class Zone(
        val configuration: Configuration?,
        val schedules: List<Schedule?>?,
    ) {
        // Null when no schedules were returned.
        fun schedulesList(): List<Schedule>? = schedules?.let { (it).filterNotNull() }
    }

    /**
     * heatpumpSensorConfiguration carries the fields of the HeatpumpSensorConfiguration fragment
     * spread into this selection and is non-null, unlike the fields selected directly here.
     */
    data class Configuration(
        val __typename: String,
        val zoneType: ZoneType2?,
        val code: ZoneType?,
        val enabled: Boolean?,
        val displayName: String?,
        val primarySensor: String?,
        val currentOperation: CurrentOperation?,
        val previousOperation: PreviousOperation?,
        val heatDemand: Boolean?,
        val emergency: Boolean?,
        val heatpumpSensorConfiguration: HeatpumpSensorConfiguration,
    )

    data class CurrentOperation(
        val mode: ZoneMode?,
        val setpointInCelsius: Double?,
        val end: kotlin.time.Instant?,
    )

    data class PreviousOperation(
        val mode: ZoneMode?,
        val setpointInCelsius: Double?,
    )

    data class Schedule(
        val days: String?,
        val settings: List<Setting>?,
    ) {
        // Null when no settings were returned.
        fun settingsList(): List<Setting>? = settings?.let { (it).filterNotNull() }
    }

    data class Setting(
        val startTime: TimeOfDay?,
        val action: String?,
        val setpointInCelsius: Double?,
        val zoneState: ZoneActivationState?,
    )

    /**
     * heatpumpSensorTelemetry holds the HeatpumpSensorTelemetry fragment spread on the status
     * field; only __typename is selected directly.
     */
    data class OctoHeatPumpControllerStatus(
        val __typename: String,
        val heatpumpSensorTelemetry: HeatpumpSensorTelemetry,
    )

    /**
     * Fixed operation identifier Apollo uses for this query, for example when sending it as a
     * persisted query instead of the full text, so it has to be regenerated whenever Document
     * changes.
     */
    override fun id(): String =
        "f043d579f10df45693d67eb313d8fcd7c4e7d1887a29c74c56a5d25fd35e9740"

    override fun document(): String = Document

    override fun name(): String = "OctoHeatPumpGetConfiguration"

    /**
     * Parsing goes through the response adapter wrapped by obj(), which reads the reply as a JSON
     * object and builds Data from it.
     */
    override fun adapter(): Adapter<Data> = OctoHeatPumpGetConfigurationResponseAdapter.obj()

    /**
     * Writing the variables is delegated to the input adapter, with this query passed as the
     * source and withDefaultValues forwarded unchanged.
     */
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        InputObjectAdapter.write(
            writer,
            this,
            customScalarAdapters,
            withDefaultValues,
        )
    }


    /**
     * Builds the root field for the query type, named data, with selections taken from
     * HeatPumpStatusSelection.statusFields. Apollo's normalized cache walks this tree to read and
     * write records, so these selections need to stay in step with Document.
     */
    override fun rootField(): CompiledField {
        return CompiledField.Builder("data", QueryRootType.type)
            .selections(HeatPumpStatusSelection.statusFields).build()
    }

}
