/*
 * Defines the RequestRefund GraphQL mutation for Apollo, which sends a RequestRepaymentInputType
 * and reads back a repayment request's id and status. RequestRefundSerializer writes the
 * variables, and one shared adapter decodes the reply into Data, SubmitRepaymentRequest and
 * RepaymentRequest. Those classes mirror the selection set in operationDocument. ADAPTER and
 * ROOT_FIELD sit in the companion object, so they are built once and every instance reuses them.
 */
package tech.zalmelia.mobile.sdk.graphql.generated.core

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import unnamed.MutationType
import unnamed.RepaymentRequestStatus
import unnamed.RequestRefundDataAdapter
import unnamed.RequestRefundSelections
import unnamed.RequestRefundSerializer
import unnamed.RequestRepaymentInputType
import unnamed.VariablesWriter

data class RequestRefundMutation(val input: RequestRepaymentInputType) : Mutation<RequestRefundMutation.Data> {
    override fun adapter(): Adapter<Data> = ADAPTER

    override fun rootField(): CompiledField = ROOT_FIELD

    override fun serializeVariables(
        writer: VariablesWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        // The whole mutation is passed, not just input, so the serializer reads the variable
        // values from this instance.
        RequestRefundSerializer.serialize(writer, this, customScalarAdapters, withDefaultValues)
    }

    override fun document(): String = operationDocument()

    override fun id(): String = "1f9cb97324bdd9996984fb9c6b54b9dc5990015fa2c0d37c9ca0ff8a4dedea63"

    /**
     * This must equal the operation name written after "mutation" in operationDocument.
     */
    override fun name(): String = "RequestRefund"

    /**
     * Each level of the response is nullable, so callers reach status through safe calls such as
     * data.submitRepaymentRequest?.repaymentRequest?.status.
     */
    data class Data(val submitRepaymentRequest: SubmitRepaymentRequest?) : Mutation.Data

    data class SubmitRepaymentRequest(
        val __typename: String,
        val repaymentRequest: RepaymentRequest?
    )

    data class RepaymentRequest(
        val __typename: String,
        val requestId: String?,
        val status: RepaymentRequestStatus?
    )

    companion object {
        private val ADAPTER: Adapter<Data> = RequestRefundDataAdapter.obj()

        private val ROOT_FIELD: CompiledField =
                CompiledField.Builder("data", MutationType.type()).selections(RequestRefundSelections.selections()).build()

        /**
         * The \$ escapes keep $input as literal text instead of a Kotlin template. Each later
         * piece starts with a space, so the joined text reads "...Type!) {
         * submitRepaymentRequest(input: $input) {...".
         */
        fun operationDocument(): String =
                "mutation RequestRefund(\$input: RequestRepaymentInputType!)" + " { submitRepaymentRequest(input: \$input) {" + " __typename repaymentRequest { __typename requestId" + " status } } }"
    }
}
