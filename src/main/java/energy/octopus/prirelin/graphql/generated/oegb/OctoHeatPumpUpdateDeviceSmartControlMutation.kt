/*
 * Describes a GraphQL mutation that sends one SmartControlInput as $input to
 * updateDeviceSmartControl and reads back the device's __typename and id. The Apollo runtime
 * writes the variables through serializeVariables, sends documentText or the fixed id, and parses
 * the reply with responseAdapter into Data. The adapter, root field and document live in the
 * companion, so every instance shares them.
 */
package energy.octopus.prirelin.graphql.generated.oegb

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import unnamed.MutationRootType
import unnamed.SmartControlInput
import unnamed.UpdateDeviceSmartControlAdapter
import unnamed.UpdateDeviceSmartControlDataAdapter
import unnamed.UpdateDeviceSmartControlVariablesAdapter

data class OctoHeatPumpUpdateDeviceSmartControlMutation(
    val input: SmartControlInput,
) : Mutation<OctoHeatPumpUpdateDeviceSmartControlMutation.Data> {

    override fun id(): String =
        "6e00f98d11e5754c5e01b26a7c9b73c977ce2bd938f5d4bdb45687559caaa7b7"

    override fun name(): String = "OctoHeatPumpUpdateDeviceSmartControl"

    override fun document(): String = documentText

    override fun adapter(): Adapter<Data> = responseAdapter

    override fun rootField(): CompiledField = rootFieldDescriptor

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        // Passes this so the variables adapter can read input from this instance to fill $input;
        // withDefaultValues comes straight from the caller.
        UpdateDeviceSmartControlVariablesAdapter.serialize(
            writer,
            this,
            customScalarAdapters,
            withDefaultValues,
        )
    }

    /**
     * updateDeviceSmartControl is nullable, so a null here means the server returned no object,
     * and callers must check it before reading id.
     */
    data class Data(
        val updateDeviceSmartControl: UpdateDeviceSmartControl?,
    ) : Mutation.Data

    data class UpdateDeviceSmartControl(
        val __typename: String,
        val id: String,
    )

    companion object {
        private val responseAdapter: Adapter<Data> = UpdateDeviceSmartControlDataAdapter.obj()

        private val rootFieldDescriptor: CompiledField = CompiledField.Builder("data", MutationRootType.type())
            .selections(UpdateDeviceSmartControlAdapter.root())
            .build()

        /**
         * The backslash keeps $input literal in the Kotlin string; the ! marks the input as
         * required, matching the non-null input property.
         */
        val documentText: String =
            "mutation OctoHeatPumpUpdateDeviceSmartControl(\$input: SmartControlInput!) { updateDeviceSmartControl(input: \$input) { __typename id } }"
    }
}
