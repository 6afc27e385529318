package account.tariffcodes

import app.energy.control.RemoveConsumerDeviceInput
import app.energy.control.OperationInputs
import app.graphql.adapters2.InputVariablesAdapter
import app.graphql.adapters2.RemoveDeviceMutationAdapter
import app.graphql4.RemoveConsumerDeviceMutation as RemoveConsumerDeviceSelections

/**
 * Removes a consumer device. The only input is the required input variable declared in document().
 */
data class RemoveConsumerDeviceMutation(
    val input: RemoveConsumerDeviceInput
) : M4.Q_2<RemoveConsumerDeviceMutation.Data> {

    override fun a(): M4.a_2<Data> = M4.b_2.d(RemoveDeviceMutationAdapter, false)

    override fun b(): String = "e429f2fe8c56439aec804384bd1f2798d6a941383013053ae798227559a9ddb8"

    override fun c(): String = document()

    override fun d(
        writer: Q4.g_2,
        customScalarAdapters: M4.C_2,
        withDefaultValues: Boolean
    ) = InputVariablesAdapter.writeVariables(writer, this, customScalarAdapters, withDefaultValues)

    override fun e(): M4.t = M4.t.a_2("data", OperationInputs.mutationType)
        .e(RemoveConsumerDeviceSelections.selections)
        .c()

    /**
     * Matches the operation name declared in document().
     */
    override fun f(): String = "RemoveConsumerDevice"

    data class Data(
        val removeConsumerDevice: RemoveConsumerDevice?
    ) : M4.Q_2.a_2

    /**
     * requestReference is nullable, so a removal that went through can still return no reference.
     * Callers must handle null.
     */
    data class RemoveConsumerDevice(
        val requestReference: String?
    )

    companion object {
        /**
         * The \$ escapes stop Kotlin string templating from consuming the GraphQL variable sign.
         */
        fun document(): String = "mutation RemoveConsumerDevice(\$input: RemoveConsumerDeviceInput!) { removeConsumerDevice(input: \$input) { requestReference } }"
    }
}
