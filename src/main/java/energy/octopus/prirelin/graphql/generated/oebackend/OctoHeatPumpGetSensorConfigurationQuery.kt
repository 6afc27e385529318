/*
 * Describes one GraphQL query that takes an account number and a euid and fetches two things: a
 * heat pump controller's zone and sensor configuration, and its current sensor status. Callers
 * build it with those two values. serializeVariables writes them, document() supplies the query
 * text, and ADAPTER decodes the response into the nested Data classes. The Data tree mirrors the
 * selection set in queryText, so a field added to the text needs a matching property and adapter
 * change.
 */
package energy.octopus.prirelin.graphql.generated.oebackend

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import unnamed.AdapterFactory
import unnamed.Code
import unnamed.ControllerListAdapter
import unnamed.SensorDataAdapter
import unnamed.SensorQueryVariablesSerializer
import unnamed.SensorRootArguments
import unnamed.SensorStatus
import unnamed.ZoneType

data class OctoHeatPumpGetSensorConfigurationQuery(
    val accountNumber: String,
    val euid: String,
) : Query<OctoHeatPumpGetSensorConfigurationQuery.Data> {
    /**
     * Fixed operation identifier returned alongside name(); it does not depend on accountNumber or
     * euid, so every instance reports the same value.
     */
    override fun id(): String = "3fb8d2c97192619b3197c02ee20ad3258a655f9332aa48baef2acd1246da7c33"

    override fun name(): String = "OctoHeatPumpGetSensorConfiguration"

    override fun adapter(): Adapter<Data> = ADAPTER

    override fun document(): String = queryText()

    override fun rootField(): CompiledField = ROOT_FIELD

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        // Writing accountNumber and euid is handed to the shared serializer, which gets this
        // instance to read them; the names it writes must match the $accountNumber and $euid
        // variables declared in queryText.
        SensorQueryVariablesSerializer.serialize(writer, this, customScalarAdapters, withDefaultValues)
    }

    data class Data(
        val heatPumpControllerConfiguration: HeatPumpControllerConfiguration?,
        val heatPumpControllerStatus: HeatPumpControllerStatus?,
    ) : Query.Data

    data class HeatPumpControllerConfiguration(
        val __typename: String,
        val zones: List<Zone>?,
    )

    data class Zone(
        val __typename: String,
        val configuration: Configuration?,
    )

    data class Configuration(
        val __typename: String,
        val code: Code?,
        val zoneType: ZoneType?,
        val sensors: List<Sensor>?,
    )

    /**
     * The two nullable properties correspond to the inline fragments on ADCSensorConfiguration and
     * ZigbeeSensorConfiguration in queryText; of the two, only the Zigbee variant selects an id.
     */
    data class Sensor(
        val __typename: String,
        val onADCSensorConfiguration: OnADCSensorConfiguration?,
        val onZigbeeSensorConfiguration: OnZigbeeSensorConfiguration?,
    )

    data class OnADCSensorConfiguration(
        val code: String?,
        val displayName: String?,
    )

    data class OnZigbeeSensorConfiguration(
        val code: String?,
        val displayName: String?,
        val id: String?,
    )

    data class HeatPumpControllerStatus(
        val __typename: String,
        val sensors: List<Sensor1>?,
    )

    /**
     * Kept apart from Sensor because status sensors select only the sensorStatus fragment, and
     * that fragment is non-null here.
     */
    data class Sensor1(
        val __typename: String,
        val sensorStatus: SensorStatus,
    )

    companion object {
        val ADAPTER: Adapter<Data> = AdapterFactory.nullable(SensorDataAdapter)

        val ROOT_FIELD: CompiledField = CompiledField.Builder("data", ControllerListAdapter.build())
            .selections(SensorRootArguments.arguments())
            .build()

        fun queryText(): String {
            // Both root fields reuse the same two variables. The sensorStatus fragment spreads
            // sensorConnectivity and sensorTelemetry, so all three fragment definitions must stay
            // appended after the operation for the document to be valid.
            return "query OctoHeatPumpGetSensorConfiguration(\$accountNumber: String!, \$euid: ID!) { heatPumpControllerConfiguration(accountNumber: \$accountNumber, euid: \$euid) { __typename zones { __typename configuration { __typename code zoneType sensors { __typename ... on ADCSensorConfiguration { code displayName } ... on ZigbeeSensorConfiguration { code displayName id } } } } } heatPumpControllerStatus(accountNumber: \$accountNumber, euid: \$euid) { __typename sensors { __typename ...sensorStatus } } }  fragment sensorConnectivity on SensorConnectivity { __typename online }  fragment sensorTelemetry on SensorTelemetry { __typename temperatureInCelsius humidityPercentage voltage }  fragment sensorStatus on SensorStatus { __typename code connectivity { __typename ...sensorConnectivity } telemetry { __typename ...sensorTelemetry } }"
        }
    }
}
