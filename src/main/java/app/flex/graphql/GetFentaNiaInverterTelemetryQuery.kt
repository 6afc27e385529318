/*
 * Defines an Apollo GraphQL query that lists the devices on an account, optionally narrowed to one
 * device id, and fetches power telemetry only for FentaNiaInverter devices. Apollo calls
 * serializeVariables to send accountNumber and deviceID and sends the document text or its id. It
 * then decodes the response through adapter() into the nested Data, Device and Telemetry records
 * below. rootField() describes the same selections in compiled form, so it and the document string
 * must be kept in step.
 */
package app.flex.graphql

import app.devices.query.InverterTelemetryQuery
import app.energy2.AccountFieldDefinitions
import app.energy2.ConnectionStatus
import app.graphql.adapter5.DeviceAccountWriter
import app.graphql.adapter5.DevicesAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

/**
 * GetFentaNiaInverterTelemetry
 */
data class GetFentaNiaInverterTelemetryQuery(
    val accountNumber: String,
    val deviceID: String?,
) : Query<GetFentaNiaInverterTelemetryQuery.Data> {
    /**
     * Wraps DevicesAdapter with Apollo's obj() so that it reads the response's data object into
     * Data.
     */
    override fun adapter(): Adapter<GetFentaNiaInverterTelemetryQuery.Data> =
        DevicesAdapter.obj()

    override fun id(): String =
        "d738220e637b939dec74fe7b62d3b9a43b1802243b41e773c5f5258dde7faeaa"

    override fun document(): String = GetFentaNiaInverterTelemetryQuery.document

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        // deviceID may be null, and the document declares $deviceID as an optional String, so a
        // null value is a valid variable here.
        DeviceAccountWriter.write(writer, this, customScalarAdapters, withDefaultValues)
    }

    /**
     * Compiled form of the selections under the query root; InverterTelemetryQuery.devicesFields
     * has to mirror the devices selection written in the document.
     */
    override fun rootField(): CompiledField =
        CompiledField.Builder("data", AccountFieldDefinitions.queryOperation)
            .selections(InverterTelemetryQuery.devicesFields)
            .build()

    /**
     * Must equal the operation name written in the document.
     */
    override fun name(): String = "GetFentaNiaInverterTelemetry"

    /**
     * The getter rebuilds the string on every access. Each ${'$'} yields a literal dollar sign, so
     * ${'$'}accountNumber becomes the GraphQL variable $accountNumber rather than a Kotlin string
     * template.
     */
    companion object {
        /**
         * Telemetry is selected only inside "... on FentaNiaInverter". Any other device type
         * returns just __typename and id.
         */
        val document: String
            get() =
                "" +
                    "query GetFentaNiaInverterTelemetry(${'$'}accountNumber: String!, ${'$'}deviceID: String) {" +
                    " devices(accountNumber: ${'$'}accountNumber, deviceId: ${'$'}deviceID) {" +
                    " __typename" +
                    " id" +
                    " ... on FentaNiaInverter {" +
                    " telemetry {" +
                    " inverter {" +
                    " connectionStatus" +
                    " powerInKw" +
                    " }" +
                    " battery {" +
                    " connectionStatus" +
                    " powerInKw" +
                    " stateOfCharge" +
                    " }" +
                    " solar {" +
                    " powerInKw" +
                    " }" +
                    " grid {" +
                    " powerInKw" +
                    " }" +
                    " site {" +
                    " consumptionInKw" +
                    " exportInKw" +
                    " }" +
                    " }" +
                    " }" +
                    " }" +
                    " }"
    }

    /**
     * devices is nullable, so a null list has to be handled apart from an empty one.
     */
    data class Data(
        val devices: List<Device>?,
    ) : Query.Data

    /**
     * onFentaNiaInverter is non-null only when __typename is FentaNiaInverter.
     */
    data class Device(
        val __typename: String,
        val id: String,
        val onFentaNiaInverter: OnFentaNiaInverter?,
    )

    data class OnFentaNiaInverter(
        val telemetry: Telemetry?,
    )

    /**
     * Every group and every reading is nullable, so a missing battery or solar block arrives as
     * null rather than as zeros.
     */
    data class Telemetry(
        val inverter: Inverter?,
        val battery: Battery?,
        val solar: Solar?,
        val grid: Grid?,
        val site: Site?,
    )

    data class Inverter(
        val connectionStatus: ConnectionStatus?,
        val powerInKw: Double?,
    )

    data class Battery(
        val connectionStatus: ConnectionStatus?,
        val powerInKw: Double?,
        val stateOfCharge: Double?,
    )

    data class Solar(
        val powerInKw: Double?,
    )

    data class Grid(
        val powerInKw: Double?,
    )

    data class Site(
        val consumptionInKw: Double?,
        val exportInKw: Double?,
    )
}
