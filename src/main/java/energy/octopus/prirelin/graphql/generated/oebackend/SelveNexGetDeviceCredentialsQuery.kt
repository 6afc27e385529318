/*
 * Describes the GraphQL query that looks up a device's access point password, Bluetooth Low Energy
 * PIN and serial number by its UUID. The Apollo runtime takes the document, name and id from an
 * instance and writes deviceUUID through serializeVariables. It decodes the reply with the shared
 * adapter into Data and SelveNexDeviceCredentials.
 */
package energy.octopus.prirelin.graphql.generated.oebackend

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import unnamed.ControllerListAdapter
import unnamed.DeviceCredentialsArguments
import unnamed.DeviceCredentialsQueryDataAdapter
import unnamed.DeviceCredentialsVariablesSerializer

data class SelveNexGetDeviceCredentialsQuery(
    val deviceUUID: String,
) : Query<SelveNexGetDeviceCredentialsQuery.Data> {
    companion object {
        private val dataAdapter = DeviceCredentialsQueryDataAdapter.obj()

        private val dataRootField = CompiledField.Builder("data", ControllerListAdapter.type)
            .selections(DeviceCredentialsArguments.root)
            .build()

        fun documentText(): String =
            "query SelveNexGetDeviceCredentials(\$deviceUUID: ID!) { selveNexDeviceCredentials(deviceUUID: \$deviceUUID) { __typename accessPointPassword bluetoothLowEnergyPin serialNumber } }"
    }

    /**
     * Fixed string, identical for every instance whatever deviceUUID holds, so it identifies the
     * operation and not one call.
     */
    override fun id(): String =
        "5a69b6234bf4cadaeb2ed71fb5504e4ad418a532da8da5031bf149a1b397af2b"

    override fun name(): String = "SelveNexGetDeviceCredentials"

    override fun document(): String = documentText()

    override fun adapter(): Adapter<Data> = dataAdapter

    override fun rootField(): CompiledField = dataRootField

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        DeviceCredentialsVariablesSerializer.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
    }

    /**
     * The top-level field is nullable, so a reply with null credentials still parses and callers
     * must handle null. Once present, all three string fields are non-null.
     */
    data class Data(
        val selveNexDeviceCredentials: SelveNexDeviceCredentials?,
    ) : Query.Data

    data class SelveNexDeviceCredentials(
        val __typename: String,
        val accessPointPassword: String,
        val bluetoothLowEnergyPin: String,
        val serialNumber: String,
    )
}
