package app.account.models

import M4.C_2
import M4.Q_2
import M4.a_2
import M4.b_2
import M4.t
import Q4.g_2
import app.account.queries.RequestRefundSelections
import app.banking.MutationType
import app.banking.RepaymentRequestStatus
import app.banking.RequestRepaymentInput
import app.graphql.adapter.RequestRefundInputWriter
import app.graphql.adapter.SubmitRepaymentRequestAdapter

data class RequestRefundMutation(
    val input: RequestRepaymentInput,
) : Q_2<RequestRefundMutation.Data> {
    // Adapter that reads the response data
    override fun a(): a_2<Data> {
        return b_2.d(SubmitRepaymentRequestAdapter)
    }

    // Operation id
    override fun b(): String {
        return "31e2232116536345788535f74903e454eed7791e098b5cb81f14fc63373971f6"
    }

    // Operation name
    override fun f(): String {
        return "RequestRefund"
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
        RequestRefundInputWriter.toJson(
            writer = writer,
            mutation = this,
            customScalarAdapters = customScalarAdapters,
            withDefaultValues = withDefaultValues,
        )
    }

    // Root "data" field with its selections
    override fun e(): t {
        return t.a_2("data", MutationType.type).e(
            RequestRefundSelections.root,
        ).c()
    }

    /**
     * The selected field is submitRepaymentRequest, although the operation is named RequestRefund.
     */
    data class Data(
        val submitRepaymentRequest: SubmitRepaymentRequest?,
    ) : Q_2.a_2

    /**
     * Only input decides equality, which keeps it consistent with hashCode.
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
     * Both fields are nullable, so a returned request may lack an id or a status.
     */
    data class RepaymentRequest(
        val requestId: String?,
        val status: RepaymentRequestStatus?,
    )

    companion object Companion {
        /**
         * The schema input type is RequestRepaymentInputType, not the Kotlin class name. The
         * escaped \$ keeps \$input out of Kotlin templating.
         */
        val document: String = "mutation RequestRefund(\$input: RequestRepaymentInputType!) { submitRepaymentRequest(input: \$input) { repaymentRequest { requestId status } } }"
    }
}
