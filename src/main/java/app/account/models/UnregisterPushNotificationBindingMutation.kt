/*
 * Defines the UnregisterPushNotificationBinding mutation, which deletes a push notification
 * binding and reads back a status. serializeVariables writes input into the request, and adapter()
 * turns the reply into Data holding a DeletePushNotificationBinding. rootField holds the same
 * selection as a compiled tree. Equality and hashing use input alone.
 */
package app.account.models

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import app.account.queries.UnregisterPushNotificationBindingSelections
import app.banking.DeletePushNotificationBindingInput
import app.banking.DeletePushNotificationBindingResult
import app.banking.MutationType
import app.graphql.adapter.DeletePushNotificationBindingAdapter
import app.graphql.adapter.InputAdapter

data class UnregisterPushNotificationBindingMutation(
    val input: DeletePushNotificationBindingInput,
) : Mutation<UnregisterPushNotificationBindingMutation.Data> {
    // Adapter that reads the response data
    override fun adapter(): Adapter<Data> {
        // obj() wraps the imported adapter so that it reads the response's data object into Data.
        return DeletePushNotificationBindingAdapter.obj()
    }

    // Operation id
    override fun id(): String {
        return "7e8996b52d5c3e7efe7fdea25809db602e66af2f5c0ff0e1281ef1cbdd87842d"
    }

    // Operation name
    override fun name(): String {
        return "UnregisterPushNotificationBinding"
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
        // This mutation itself is the value written; the writer takes input from it and receives
        // withDefaultValues unchanged.
        InputAdapter.writeVariables(
            writer = writer,
            `value` = this,
            customScalarAdapters = customScalarAdapters,
            withDefaultValues = withDefaultValues,
        )
    }

    // Root "data" field with its selections
    override fun rootField(): CompiledField {
        return CompiledField.Builder("data", MutationType.type).selections(
            UnregisterPushNotificationBindingSelections.root,
        ).build()
    }

    /**
     * deletePushNotificationBinding is nullable and so is its status, so a caller must check both
     * before acting on the result.
     */
    data class Data(
        val deletePushNotificationBinding: DeletePushNotificationBinding?,
    ) : Mutation.Data

    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is UnregisterPushNotificationBindingMutation) {
            return false
        }
        return input == other.input
    }

    override fun hashCode(): Int {
        return input.hashCode()
    }

    data class DeletePushNotificationBinding(
        val status: DeletePushNotificationBindingResult?,
    )

    companion object Companion {
        /**
         * The selection asks only for status, so the reply carries no id or token of the removed
         * binding.
         */
        val document: String = "mutation UnregisterPushNotificationBinding(\$input: DeletePushNotificationBindingInput!) { deletePushNotificationBinding(input: \$input) { status } }"
    }
}
