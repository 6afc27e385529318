package app.account.models

import M4.C_2
import M4.Q_2
import M4.a_2
import M4.b_2
import M4.t
import Q4.g_2
import app.account.queries.UnregisterPushNotificationBindingSelections
import app.banking.DeletePushNotificationBindingInput
import app.banking.DeletePushNotificationBindingResult
import app.banking.MutationType
import app.graphql.adapter.DeletePushNotificationBindingAdapter
import app.graphql.adapter.InputAdapter

data class UnregisterPushNotificationBindingMutation(
    val input: DeletePushNotificationBindingInput,
) : Q_2<UnregisterPushNotificationBindingMutation.Data> {
    // Adapter that reads the response data
    override fun a(): a_2<Data> {
        return b_2.d(DeletePushNotificationBindingAdapter)
    }

    // Operation id
    override fun b(): String {
        return "7e8996b52d5c3e7efe7fdea25809db602e66af2f5c0ff0e1281ef1cbdd87842d"
    }

    // Operation name
    override fun f(): String {
        // Matches the name declared in document.
        return "UnregisterPushNotificationBinding"
    }

    // Operation document
    override fun c(): String {
        return document
    }

    // Writes the operation variables
    override fun d(
        writer: g_2,
        customScalarAdapters: C_2,
        withDefaultValues: Boolean,
    ) {
        InputAdapter.writeVariables(
            writer = writer,
            `value` = this,
            customScalarAdapters = customScalarAdapters,
            withDefaultValues = withDefaultValues,
        )
    }

    // Root "data" field with its selections
    override fun e(): t {
        return t.a_2("data", MutationType.type).e(
            UnregisterPushNotificationBindingSelections.root,
        ).c()
    }

    /**
     * The field name deletePushNotificationBinding differs from the operation name
     * UnregisterPushNotificationBinding.
     */
    data class Data(
        val deletePushNotificationBinding: DeletePushNotificationBinding?,
    ) : Q_2.a_2

    /**
     * Equality compares input only, matching hashCode.
     */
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

    /**
     * status is nullable, so callers must treat a missing status apart from any
     * DeletePushNotificationBindingResult value.
     */
    data class DeletePushNotificationBinding(
        val status: DeletePushNotificationBindingResult?,
    )

    companion object Companion {
        /**
         * Only status is selected, so the response carries no binding data. The \$ is escaped so
         * \$input reaches GraphQL unchanged.
         */
        val document: String = "mutation UnregisterPushNotificationBinding(\$input: DeletePushNotificationBindingInput!) { deletePushNotificationBinding(input: \$input) { status } }"
    }
}
