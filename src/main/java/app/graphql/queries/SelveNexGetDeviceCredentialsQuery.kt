package app.graphql.queries

import app.config.flags.QuerySchema
import dalvoza.query.SelveNexCredentialsQuery
import app.selvenex.adapters.DeviceCredentialsDataAdapter
import app.selvenex.adapters.DeviceUuidWriter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

/**
 * Reads the access-point password, BLE pin and serial number for one charger by deviceUUID.
 */
data class SelveNexDeviceCredentialsQuery(
    val deviceUUID: String,
) : Query<SelveNexDeviceCredentialsQuery.Data> {
    /**
     * Apollo can send this in place of the document for persisted queries, so keep it in step with
     * document().
     */
    override fun id(): String =
            "f24041ccd3826314113f77e74f5f32ca3c581090c0186a815c41847f794e5608"

    override fun document(): String = QueryDocument.document

    override fun name(): String = "SelveNexGetDeviceCredentials"

    public companion object QueryDocument {
        /**
         * ${'$'} yields a literal $, so $deviceUUID stays GraphQL syntax and is not a Kotlin
         * string template.
         */
        public val document: String
            get() =
                    "query SelveNexGetDeviceCredentials(${'$'}deviceUUID: ID!) { selveNexDeviceCredentials(deviceUUID: ${'$'}deviceUUID) { accessPointPassword bluetoothLowEnergyPin serialNumber } }"
    }

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        DeviceUuidWriter.writeDeviceUuid(writer, this, customScalarAdapters, withDefaultValues)
    }

    override fun adapter(): Adapter<Data> =
            DeviceCredentialsDataAdapter.obj()

    override fun rootField(): CompiledField =
            CompiledField.Builder("data", QuerySchema.type)
                    .selections(SelveNexCredentialsQuery.rootSelections)
                    .build()

    /**
     * Null when the server returns no credentials for this device.
     */
    data class Data(
        val selveNexDeviceCredentials: SelveNexDeviceCredentials?,
    ) : Query.Data

    data class SelveNexDeviceCredentials(
        val accessPointPassword: String,
        val bluetoothLowEnergyPin: String,
        val serialNumber: String,
    )
}
