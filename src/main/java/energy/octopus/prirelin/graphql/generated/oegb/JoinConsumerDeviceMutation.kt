/*
 * Describes a GraphQL mutation that joins a consumer device. The mutation object holds one input
 * value and writes it as the input variable. It expects back a nullable joinConsumerDevice result
 * that carries a request reference. The response adapter reads the reply into Data and
 * JoinConsumerDevice, and the adapter and root field are built once in the companion.
 */
package energy.octopus.prirelin.graphql.generated.oegb

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import unnamed.JoinConsumerDeviceDataAdapter
import unnamed.JoinConsumerDeviceDataSelections
import unnamed.JoinConsumerDeviceInput
import unnamed.JoinConsumerDeviceVariablesAdapter
import unnamed.MutationRootType

data class JoinConsumerDeviceMutation(
    val input: JoinConsumerDeviceInput,
) : Mutation<JoinConsumerDeviceMutation.Data> {
    override fun name(): String = "JoinConsumerDevice"

    override fun id(): String = "19ee14cb7bb30828087443d765336b18e86be0bb15b9edcd7a58a343512d5b44"

    override fun document(): String = documentText()

    override fun adapter(): Adapter<Data> = responseAdapter

    override fun rootField(): CompiledField = dataField

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        // input is the only property, and it maps to the non-null $input variable declared in
        // documentText.
        JoinConsumerDeviceVariablesAdapter.serialize(writer, this, customScalarAdapters, withDefaultValues)
    }

    data class Data(
        val joinConsumerDevice: JoinConsumerDevice?,
    ) : Mutation.Data

    /**
     * requestReference is nullable, and joinConsumerDevice itself may be null in Data, so callers
     * check both before using the reference.
     */
    data class JoinConsumerDevice(
        val __typename: String,
        val requestReference: String?,
    )

    companion object {
        private val responseAdapter: Adapter<Data> = obj(JoinConsumerDeviceDataAdapter)
        /**
         * The root field is built on MutationRootType, which matches this document starting with
         * "mutation".
         */
        private val dataField: CompiledField =
            CompiledField
                .Builder("data", MutationRootType.type())
                .selections(JoinConsumerDeviceDataSelections.selections())
                .build()

        fun documentText(): String = "mutation JoinConsumerDevice(\$input: JoinConsumerDeviceInput!) { joinConsumerDevice(input: \$input) { __typename requestReference } }"
    }
}
