/*
 * Describes the RegisterPushNotification GraphQL mutation for an Apollo client: it holds the input
 * variable, the operation text with its fixed id, and a compiled root field. When the mutation
 * runs, serializeVariables writes input into the request, and adapter() reads the response JSON
 * into Data. Data nests RegisterPushNotificationBinding and then PushNotificationBinding, in the
 * same order as the document's selection set.
 */
package app.account.models

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import kotlin.time.Instant
import app.account.queries.RegisterPushNotificationSelections
import app.banking.MutationType
import app.banking.RegisterPushNotificationBindingInput
import app.graphql.adapter.RegisterPushBindingAdapter
import app.graphql.adapter.RegisterPushNotificationInputSerializer

data class RegisterPushNotificationMutation(
    val input: RegisterPushNotificationBindingInput,
) : Mutation<RegisterPushNotificationMutation.Data> {
    // Adapter that reads the response data
    override fun adapter(): Adapter<Data> {
        // obj() wraps the imported adapter as an object adapter, so the response's data object is
        // read into a Data instance.
        return RegisterPushBindingAdapter.obj()
    }

    // Operation id
    override fun id(): String {
        return "15eedb0175c1bd1d6265239f58d39fea1067ff0648811226405787910629d4d1"
    }

    // Operation name
    override fun name(): String {
        return "RegisterPushNotification"
    }

    // Operation document
    override fun document(): String {
        return document
    }

    // Writes the operation variables
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        // Passes the whole mutation rather than input alone, so the serializer reads the variable
        // values from this instance; withDefaultValues is forwarded unchanged.
        RegisterPushNotificationInputSerializer.writeInput(
            writer = writer,
            mutation = this,
            customScalarAdapters = customScalarAdapters,
            withDefaultValues = withDefaultValues,
        )
    }

    // Root "data" field with its selections
    override fun rootField(): CompiledField {
        return CompiledField.Builder("data", MutationType.type).selections(
            RegisterPushNotificationSelections.root,
        ).build()
    }

    data class Data(
        val registerPushNotificationBinding: RegisterPushNotificationBinding?,
    ) : Mutation.Data

    data class RegisterPushNotificationBinding(
        val pushNotificationBinding: PushNotificationBinding?,
    )

    /**
     * All four properties are non-null, so the adapter must find each of them in the response;
     * registeredAt and expiresAt must be turned into kotlin.time.Instant values.
     */
    data class PushNotificationBinding(
        val id: String,
        val token: String,
        val registeredAt: Instant,
        val expiresAt: Instant,
    )

    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is RegisterPushNotificationMutation) {
            return false
        }
        return input == other.input
    }

    override fun hashCode(): Int {
        return input.hashCode()
    }

    companion object Companion {
        /**
         * The document selects pushNotificationBinding inside registerPushNotificationBinding,
         * with four fields. The nested data classes and the compiled selections mirror this shape,
         * so all three must change together.
         */
        val document: String = "mutation RegisterPushNotification(\$input: RegisterPushNotificationBindingInput!) { registerPushNotificationBinding(input: \$input) { pushNotificationBinding { id token registeredAt expiresAt } } }"
    }
}
