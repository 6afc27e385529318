/*
 * Wraps the removeConsumerDevice GraphQL mutation for the Apollo runtime. It carries one required
 * input, passes it through a shared variables writer and decodes the reply into Data with an
 * optional request reference. Equality and hashing come from the data class and depend only on
 * input, so two removals of the same device input compare equal.
 */
package account.tariffcodes

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import app.energy.control.RemoveConsumerDeviceInput
import app.energy.control.OperationInputs
import app.graphql.adapters2.InputVariablesAdapter
import app.graphql.adapters2.RemoveDeviceMutationAdapter
import app.graphql4.RemoveConsumerDeviceMutation as RemoveConsumerDeviceSelections

data class RemoveConsumerDeviceMutation(
    val input: RemoveConsumerDeviceInput
) : Mutation<RemoveConsumerDeviceMutation.Data> {

    override fun adapter(): Adapter<Data> = RemoveDeviceMutationAdapter.obj()

    override fun id(): String = "e429f2fe8c56439aec804384bd1f2798d6a941383013053ae798227559a9ddb8"

    override fun document(): String = Companion.document()

    /**
     * InputVariablesAdapter receives this whole mutation, and with it the input property that the
     * document declares as the non-null $input variable.
     */
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) = InputVariablesAdapter.writeVariables(writer, this, customScalarAdapters, withDefaultValues)

    override fun rootField(): CompiledField = CompiledField.Builder("data", OperationInputs.mutationType)
        .selections(RemoveConsumerDeviceSelections.selections)
        .build()

    override fun name(): String = "RemoveConsumerDevice"

    data class Data(
        val removeConsumerDevice: RemoveConsumerDevice?
    ) : Mutation.Data

    /**
     * requestReference is nullable, as is removeConsumerDevice in Data, so a call can still yield
     * no reference; callers must handle both nulls.
     */
    data class RemoveConsumerDevice(
        val requestReference: String?
    )

    companion object {
        fun document(): String = "mutation RemoveConsumerDevice(\$input: RemoveConsumerDeviceInput!) { removeConsumerDevice(input: \$input) { requestReference } }"
    }
}
