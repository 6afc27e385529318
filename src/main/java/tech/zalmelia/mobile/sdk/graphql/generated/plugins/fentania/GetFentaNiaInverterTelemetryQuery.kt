/*
 * Describes a GraphQL query that lists an account's devices, optionally narrowed by a device ID,
 * and reads inverter telemetry for inverter devices. An instance carries only the two variables;
 * the Apollo runtime reads name(), document() and id() to build the request, calls
 * serializeVariables to write the variables, and uses adapter() to parse the response into the
 * nested Data classes. ROOT_FIELD and ADAPTER sit in the companion, so they are built once and
 * shared by every instance whatever its variables.
 */
package tech.zalmelia.mobile.sdk.graphql.generated.plugins.fentania

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import unnamed.CompiledTypes
import unnamed.ConnectionStatus
import unnamed.DeviceListType
import unnamed.InverterTelemetryDataAdapter
import unnamed.InverterTelemetryVariablesAdapter

/**
 * accountNumber feeds the required String! variable and deviceID the optional String one, so only
 * deviceID may be null.
 */
data class GetFentaNiaInverterTelemetryQuery(
    val accountNumber: String,
    val deviceID: String?
) : Query<GetFentaNiaInverterTelemetryQuery.Data> {
    companion object {
        /**
         * Built once when the companion is first used, not per query instance.
         */
        val ROOT_FIELD = CompiledField.Builder("data", CompiledTypes.type()).selections(DeviceListType.root()).build()
        val ADAPTER: Adapter<Data> = InverterTelemetryDataAdapter.obj()

        /**
         * Telemetry is selected only inside the FentaNiaInverter inline fragment, so devices of
         * other types come back with only __typename and id.
         */
        fun queryDocument(): String = "query GetFentaNiaInverterTelemetry(${'$'}accountNumber: String!, ${'$'}deviceID: String) { devices(accountNumber: ${'$'}accountNumber, deviceId: ${'$'}deviceID) { __typename id ... on FentaNiaInverter { telemetry { __typename inverter { __typename connectionStatus powerInKw } battery { __typename connectionStatus powerInKw stateOfCharge } solar { __typename powerInKw } grid { __typename powerInKw } site { __typename consumptionInKw exportInKw } } } } }"
    }

    override fun name(): String = "GetFentaNiaInverterTelemetry"

    /**
     * The text comes from queryDocument on each call; each ${'$'} yields a literal dollar sign, so
     * the GraphQL variable names are not read as Kotlin string templates.
     */
    override fun document(): String = queryDocument()

    /**
     * Returns the same constant for every instance; it depends on the operation, not on the
     * variable values.
     */
    override fun id(): String = "79ff8dbcc4fbceadf6c6b1038f1ff5f4f35c572353d8430f51290856569b4252"

    override fun rootField(): CompiledField = ROOT_FIELD

    override fun adapter(): Adapter<Data> = ADAPTER

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        // Passes this instance and all three arguments straight through, so withDefaultValues
        // handling is left to the variables adapter.
        InverterTelemetryVariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
    }

    /**
     * Both the list and its absence are possible, since devices is a nullable field in the
     * response model.
     */
    data class Data(
        val devices: List<Device>?
    ) : Query.Data

    /**
     * onFentaNiaInverter holds the inline-fragment selection and is nullable because that fragment
     * applies only to FentaNiaInverter devices.
     */
    data class Device(
        val __typename: String,
        val id: String,
        val onFentaNiaInverter: OnFentaNiaInverter?
    )

    /**
     * Has no __typename of its own, matching the fragment body, which selects only telemetry.
     */
    data class OnFentaNiaInverter(
        val telemetry: Telemetry?
    )

    /**
     * Every section is nullable, so a device can report some readings and omit others.
     */
    data class Telemetry(
        val __typename: String,
        val inverter: Inverter?,
        val battery: Battery?,
        val solar: Solar?,
        val grid: Grid?,
        val site: Site?
    )

    data class Inverter(
        val __typename: String,
        val connectionStatus: ConnectionStatus?,
        val powerInKw: Double?
    )

    /**
     * The only section with stateOfCharge; inverter and battery are also the only ones carrying
     * connectionStatus.
     */
    data class Battery(
        val __typename: String,
        val connectionStatus: ConnectionStatus?,
        val powerInKw: Double?,
        val stateOfCharge: Double?
    )

    data class Solar(
        val __typename: String,
        val powerInKw: Double?
    )

    data class Grid(
        val __typename: String,
        val powerInKw: Double?
    )

    /**
     * Reports consumptionInKw and exportInKw instead of the powerInKw used by the other sections.
     */
    data class Site(
        val __typename: String,
        val consumptionInKw: Double?,
        val exportInKw: Double?
    )
}
