/*
 * Describes the GraphQL mutation that registers a push notification binding from a
 * RegisterPushNotificationBindingInput and reads back the binding's id, token, registration time
 * and expiry. The Apollo runtime calls serializeVariables, which passes this instance to
 * RegisterPushNotificationSerializer to write $input. It then uses adapter() to read the response
 * into Data and rootField() to describe the response's shape. Both the result wrapper and the
 * binding inside it are nullable.
 */
package tech.zalmelia.mobile.sdk.graphql.generated.core

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import unnamed.DateTimeAdapter
import unnamed.MutationObjectTypes
import unnamed.RegisterPushNotificationBindingInput
import unnamed.RegisterPushNotificationDataAdapter
import unnamed.RegisterPushNotificationSelections
import unnamed.RegisterPushNotificationSerializer

data class RegisterPushNotificationMutation(val input: RegisterPushNotificationBindingInput) :
    Mutation<RegisterPushNotificationMutation.Data> {
    override fun document(): String = DOCUMENT_TEXT

    override fun name(): String = "RegisterPushNotification"

    override fun id(): String = "a71266da6903a2c79b75ac65b4d406bda8d9cd10aac9c595a36f7774be75eab4"

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        RegisterPushNotificationSerializer.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
    }

    override fun adapter(): Adapter<Data> = ADAPTER

    override fun rootField(): CompiledField = ROOT_FIELD

    data class Data(val registerPushNotificationBinding: RegisterPushNotificationBinding?) : Mutation.Data

    data class RegisterPushNotificationBinding(val __typename: String, val pushNotificationBinding: PushNotificationBinding?)

    /**
     * The fields appear in the same order as in the selection set of DOCUMENT_TEXT: id, token,
     * registeredAt, expiresAt.
     */
    data class PushNotificationBinding(
        val __typename: String,
        val id: String,
        val token: String,
        val registeredAt: DateTimeAdapter,
        val expiresAt: DateTimeAdapter,
    )

    companion object {
        val DOCUMENT_TEXT: String = "mutation RegisterPushNotification(\$input: RegisterPushNotificationBindingInput!) { registerPushNotificationBinding(input: \$input) { __typename pushNotificationBinding { __typename id token registeredAt expiresAt } } }"

        val ADAPTER: Adapter<Data> = RegisterPushNotificationDataAdapter.obj()

        /**
         * This is built once when the companion is initialised. The name "data" labels the
         * response root, the type is Mutation, and the selections come from
         * RegisterPushNotificationSelections, which must match DOCUMENT_TEXT.
         */
        val ROOT_FIELD: CompiledField =
            CompiledField.Builder(
                "data",
                MutationObjectTypes.Mutation.type()
            ).selections(RegisterPushNotificationSelections.selections()).build()
    }
}
