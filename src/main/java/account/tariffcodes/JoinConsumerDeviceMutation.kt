/*
 * Describes the JoinConsumerDevice GraphQL mutation, which sends one JoinConsumerDeviceInput and
 * reads back only a request reference. JoinSessionsVariablesAdapter writes the input variable, and
 * JoinConsumerDeviceAdapter turns the reply into Data. Both the joinConsumerDevice result and its
 * requestReference are nullable, so a reply without errors may still carry no reference.
 */
package account.tariffcodes

import app.energy.control.JoinConsumerDeviceInput
import app.energy.control.OperationInputs
import app.graphql.adapters2.JoinConsumerDeviceAdapter
import app.graphql.adapters2.JoinSessionsVariablesAdapter
import app.graphql4.JoinConsumerDeviceSelection
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

data class JoinConsumerDeviceMutation(
    val input: JoinConsumerDeviceInput,
) : Mutation<JoinConsumerDeviceMutation.Data> {

    override fun adapter(): Adapter<Data> = JoinConsumerDeviceAdapter.obj()

    /**
     * Fixed operation identifier that Apollo may send instead of the document text.
     */
    override fun id(): String = "277828c7ed41eb3b43c5a12bc39252e5834f51cd160b53f96cce54f8baf45481"

    override fun document(): String = QUERY_DOCUMENT

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        JoinSessionsVariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
    }

    override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type = OperationInputs.type)
        .selections(selections = JoinConsumerDeviceSelection.selections)
        .build()

    override fun name(): String = "JoinConsumerDevice"

    data class Data(val joinConsumerDevice: JoinConsumerDevice?) : Mutation.Data

    data class JoinConsumerDevice(val requestReference: String?)

    companion object {
        /**
         * The whole input is passed as one required object variable, and requestReference is the
         * only field selected from the result.
         */
        val QUERY_DOCUMENT: String =
            "mutation JoinConsumerDevice(${'$'}input: JoinConsumerDeviceInput!) { joinConsumerDevice(input: ${'$'}input) { requestReference } }"
    }
}
