/*
 * Describes a GraphQL mutation that sends one RemoveConsumerDeviceInput as $input to
 * removeConsumerDevice and reads back __typename and an optional requestReference. Apollo calls
 * serializeVariables to write the input, sends documentText or the fixed id, then parses the reply
 * with responseAdapter into Data. The companion builds the adapter, root field descriptor and
 * document once and shares them across all instances.
 */
package energy.octopus.prirelin.graphql.generated.oegb

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import unnamed.MutationRootType
import unnamed.RemoveConsumerDeviceAdapter
import unnamed.RemoveConsumerDeviceInput
import unnamed.RemoveConsumerDataAdapter
import unnamed.RemoveConsumerVariablesAdapter

data class RemoveConsumerDeviceMutation(
    val input: RemoveConsumerDeviceInput,
) : Mutation<RemoveConsumerDeviceMutation.Data> {

    override fun id(): String =
        "d6832c67a825d796b2cb94543bdd3e5b49ba57c6900e9d7b697cf7b838e4baad"

    override fun name(): String = "RemoveConsumerDevice"

    override fun document(): String = documentText

    override fun adapter(): Adapter<Data> = responseAdapter

    override fun rootField(): CompiledField = rootFieldDescriptor

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        RemoveConsumerVariablesAdapter.serialize(
            writer,
            this,
            customScalarAdapters,
            withDefaultValues,
        )
    }

    data class Data(
        val removeConsumerDevice: RemoveConsumerDevice?,
    ) : Mutation.Data

    /**
     * requestReference is nullable, so a reply can carry this object with no reference; the
     * enclosing removeConsumerDevice in Data can also be null on its own.
     */
    data class RemoveConsumerDevice(
        val __typename: String,
        val requestReference: String?,
    )

    companion object {
        private val responseAdapter: Adapter<Data> = RemoveConsumerDataAdapter.obj()

        /**
         * The root field is named data on the mutation root type and carries the selections from
         * RemoveConsumerDeviceAdapter.root(), which Apollo uses when writing the result to a
         * normalized cache.
         */
        private val rootFieldDescriptor: CompiledField = CompiledField.Builder("data", MutationRootType.type())
            .selections(RemoveConsumerDeviceAdapter.root())
            .build()

        val documentText: String =
            "mutation RemoveConsumerDevice(\$input: RemoveConsumerDeviceInput!) { removeConsumerDevice(input: \$input) { __typename requestReference } }"
    }
}
