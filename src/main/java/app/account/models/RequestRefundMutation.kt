/*
 * Defines the RequestRefund mutation, which submits a repayment request and reads back its
 * requestId and status. serializeVariables writes input into the request, and adapter() reads the
 * reply into Data, then SubmitRepaymentRequest, then RepaymentRequest, following how the selection
 * set nests them. rootField gives the same selection as a compiled tree.
 */
package app.account.models

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import app.account.queries.RequestRefundSelections
import app.banking.MutationType
import app.banking.RepaymentRequestStatus
import app.banking.RequestRepaymentInput
import app.graphql.adapter.RequestRefundInputWriter
import app.graphql.adapter.SubmitRepaymentRequestAdapter

data class RequestRefundMutation(
    val input: RequestRepaymentInput,
) : Mutation<RequestRefundMutation.Data> {
    // Adapter that reads the response data
    override fun adapter(): Adapter<Data> {
        return SubmitRepaymentRequestAdapter.obj()
    }

    // Operation id
    override fun id(): String {
        return "31e2232116536345788535f74903e454eed7791e098b5cb81f14fc63373971f6"
    }

    // Operation name
    override fun name(): String {
        return "RequestRefund"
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
        // The writer receives this mutation as a whole and reads input from it; withDefaultValues
        // is forwarded unchanged.
        RequestRefundInputWriter.toJson(
            writer = writer,
            mutation = this,
            customScalarAdapters = customScalarAdapters,
            withDefaultValues = withDefaultValues,
        )
    }

    // Root "data" field with its selections
    override fun rootField(): CompiledField {
        // These selections must list the same fields as document, because the client walks the
        // response with this tree, not with the text.
        return CompiledField.Builder("data", MutationType.type).selections(
            RequestRefundSelections.root,
        ).build()
    }

    data class Data(
        val submitRepaymentRequest: SubmitRepaymentRequest?,
    ) : Mutation.Data

    /**
     * Only input decides equality, which matches hashCode below, so mutations built from equal
     * inputs act as the same key in maps and sets.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is RequestRefundMutation) {
            return false
        }
        return input == other.input
    }

    override fun hashCode(): Int {
        return input.hashCode()
    }

    data class SubmitRepaymentRequest(
        val repaymentRequest: RepaymentRequest?,
    )

    /**
     * Both properties are nullable, so a null requestId or status in the response is kept as null,
     * and callers must check for it.
     */
    data class RepaymentRequest(
        val requestId: String?,
        val status: RepaymentRequestStatus?,
    )

    companion object Companion {
        val document: String = "mutation RequestRefund(\$input: RequestRepaymentInputType!) { submitRepaymentRequest(input: \$input) { repaymentRequest { requestId status } } }"
    }
}
