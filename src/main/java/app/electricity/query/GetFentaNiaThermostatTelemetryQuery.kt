/*
 * Defines a GraphQL query that lists the devices on an account, optionally narrowed by one device
 * id, and reads each thermostat's mode and current temperature. The nested data classes mirror the
 * query's nesting: Data holds devices, a Device may carry thermostat fields, and their Status may
 * carry the mode and a temperature reading. The Apollo runtime writes accountNumber and deviceID
 * through serializeVariables. It sends either the text from document() or the id() hash. It then
 * decodes the reply through adapter() into Data, while rootField() supplies the compiled selection
 * set under the query root.
 */
package app.electricity.query

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import app.api.adapters.DeviceInputAdapter
import app.api.adapters.DevicesAdapter
import app.query.ThermostatDevicesQuery
import types.QueryRootType
import app.energy.TemperatureScale
import app.energy.ThermostatMode

data class GetFentaNiaThermostatTelemetryQuery(val accountNumber: String, val deviceID: String?): Query<GetFentaNiaThermostatTelemetryQuery.Data> {
    /**
     * Both parts are nullable, so a reading may come with a number but no scale, or with neither.
     */
    data class CurrentTemperature(
        val value: Double?,
        val scale: TemperatureScale?,
    )
    data class OnFentaNiaThermostatStatus(
        val mode: ThermostatMode?,
        val currentTemperature: CurrentTemperature?
    )
    data class Status(
        val __typename: String,
        val onFentaNiaThermostatStatus: OnFentaNiaThermostatStatus?,
    )
    /**
     * Unlike the other nested fields, status is non-null, so every FentaNiaThermostat object in a
     * reply is expected to include it.
     */
    data class OnFentaNiaThermostat(
        val status: Status
    )
    data class Device(
        val __typename: String,
        val id: String,
        val onFentaNiaThermostat: OnFentaNiaThermostat?,
    )
    /**
     * A null devices list and an empty list are different results, and callers need to handle
     * both.
     */
    data class Data(
        val devices: List<Device>?
    ): Query.Data
    override fun adapter(): Adapter<Data> {
        return DevicesAdapter.obj()
    }

    /**
     * Apollo sends this hash in place of the query text for persisted queries, so it must be kept
     * in step with query().
     */
    override fun id(): String {
        return "bfa23a8a21cd755c646c368b42840b7953da7e0b158a12797e548a3592c1fa64"
    }

    override fun document(): String {
        return query()
    }

    override fun name(): String {
        return "GetFentaNiaThermostatTelemetry"
    }

    /**
     * deviceID is nullable, which matches the optional $deviceID: String in the query text, while
     * accountNumber maps to the required String!.
     */
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        // This query is passed to DeviceInputAdapter as the source of the values, so the names it
        // writes must match $accountNumber and $deviceID in query().
        DeviceInputAdapter.write(
            writer,
            this,
            customScalarAdapters,
            withDefaultValues
        )
    }
    /**
     * The selections come from ThermostatDevicesQuery rather than from this class, so that shared
     * selection set must match the fields requested in query().
     */
    override fun rootField(): CompiledField {
        return CompiledField.Builder("data", QueryRootType.type)
            .selections(ThermostatDevicesQuery.selections)
            .build()
    }

    companion object Document {
        /**
         * The \$ escapes stop Kotlin string templates, so the variable names stay literal in the
         * query text. Because of the inline fragments, onFentaNiaThermostat and
         * onFentaNiaThermostatStatus stay null when __typename names another type.
         */
        fun query(): String =
            "query GetFentaNiaThermostatTelemetry(\$accountNumber: String!, \$deviceID: String) { " +
                    "devices(accountNumber: \$accountNumber, deviceId: \$deviceID) { " +
                        "__typename id ... on FentaNiaThermostat { status { __typename ... on FentaNiaThermostatStatus { mode currentTemperature { value scale } } } }" +
                    " } " +
                    "}"
    }
}
