/*
 * Describes one Apollo GraphQL query that fetches the devices for an account, optionally narrowed
 * by a device ID, and reads heat pump telemetry from them. Apollo writes the two constructor
 * values as request variables through serializeVariables, sends the query document or its id, and
 * parses the reply through the adapter into the nested Data classes. Fields selected inside inline
 * fragments arrive as nullable wrapper objects.
 */
package tech.zalmelia.mobile.sdk.graphql.generated.plugins.fentania

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import unnamed.ActivityValue
import unnamed.CompiledTypes
import unnamed.DataAdapter3
import unnamed.DateTimeAdapter
import unnamed.FieldDirectives
import unnamed.ModeValue
import unnamed.VariableSerializer2
import unnamed.ZoneType

/**
 * deviceID is nullable to match the optional $deviceID variable declared in the query document,
 * while accountNumber maps to the required String!.
 */
data class GetFentaNiaHeatPumpTelemetryQuery(
    val accountNumber: String,
    val deviceID: String?
) : Query<GetFentaNiaHeatPumpTelemetryQuery.Data> {
    /**
     * devices is null when the response carries no list, and each entry becomes one Device.
     */
    data class Data(val devices: List<Device>?) : Query.Data

    /**
     * onFentaNiaHeatPump is set only when the device matches the FentaNiaHeatPump inline
     * fragment; other device types leave it null.
     */
    data class Device(
        val __typename: String,
        val id: String,
        val onFentaNiaHeatPump: OnFentaNiaHeatPump?
    )

    /**
     * Holds only the fields selected inside the FentaNiaHeatPump fragment; status is declared
     * non-null, and only its own fragment contents may be absent.
     */
    data class OnFentaNiaHeatPump(
        val zoneType: ZoneType?,
        val status: Status
    )

    /**
     * onFentaNiaHeatPumpStatus is likewise null unless the status is a FentaNiaHeatPumpStatus.
     */
    data class Status(
        val __typename: String,
        val onFentaNiaHeatPumpStatus: OnFentaNiaHeatPumpStatus?
    )

    /**
     * All four telemetry fields are nullable, and currentTemperatures is a list whose entries each
     * carry their own zone and timestamp.
     */
    data class OnFentaNiaHeatPumpStatus(
        val mode: Mode?,
        val currentTemperatures: List<CurrentTemperature>?,
        val targetTemperature: TargetTemperature?,
        val activity: Activity?
    )

    data class Mode(
        val __typename: String,
        val value: ModeValue?,
        val timestamp: DateTimeAdapter?
    )

    data class CurrentTemperature(
        val __typename: String,
        val timestamp: DateTimeAdapter?,
        val value: Double?,
        val zone: String?
    )

    data class TargetTemperature(
        val __typename: String,
        val value: Double?,
        val timestamp: DateTimeAdapter?
    )

    data class Activity(
        val __typename: String,
        val value: ActivityValue?,
        val timestamp: DateTimeAdapter?
    )

    companion object {
        /**
         * The backslashes stop Kotlin from treating $accountNumber and $deviceID as string
         * templates, so the literal GraphQL variable names reach the server.
         */
        val queryDocument: String
            get() = "query GetFentaNiaHeatPumpTelemetry(\$accountNumber: String!, \$deviceID: String) { devices(accountNumber: \$accountNumber, deviceId: \$deviceID) { __typename id ... on FentaNiaHeatPump { zoneType status { __typename ... on FentaNiaHeatPumpStatus { mode { __typename value timestamp } currentTemperatures { __typename timestamp value zone } targetTemperature { __typename value timestamp } activity { __typename value timestamp } } } } } }"

        /**
         * Created once in the companion object and returned by adapter() for every instance of the
         * query.
         */
        private val ADAPTER: Adapter<Data> =
            DataAdapter3.obj()

        /**
         * Root field named data, with its selections taken from FieldDirectives.root(); Apollo
         * uses it when matching the response against its cache.
         */
        private val ROOT_FIELD: CompiledField =
            CompiledField.Builder("data", CompiledTypes.FieldTypeBuilder.type())
                .selections(FieldDirectives.root())
                .build()
    }

    override fun adapter(): Adapter<Data> = ADAPTER

    override fun document(): String = queryDocument

    /**
     * Fixed identifier for this operation, which Apollo can send in place of the document text
     * when persisted queries are in use.
     */
    override fun id(): String =
        "b5bdd30a1fd09ef570438171913b00c674f384f116ed04a82ff8bf73f727c390"

    override fun name(): String = "GetFentaNiaHeatPumpTelemetry"

    override fun rootField(): CompiledField = ROOT_FIELD

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        // Passes this query itself, so its two properties become the written variables.
        VariableSerializer2.serialize(writer, this, customScalarAdapters, withDefaultValues)
    }
}
