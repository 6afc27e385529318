package app.account.models

import M4.C_2
import M4.Q_2
import M4.a_2
import M4.b_2
import M4.t
import Q4.g_2
import app.account.queries.StorePaymentInstrumentSelections
import app.banking.MutationType
import app.banking.StorePaymentInstructionInput
import app.graphql.adapter.InputVariableWriter
import app.graphql.adapter.StorePaymentInstructionAdapter

data class StorePaymentInstrumentMutation(
    val input: StorePaymentInstructionInput,
) : Q_2<StorePaymentInstrumentMutation.Data> {
    // Adapter that reads the response data
    override fun a(): a_2<Data> {
        return b_2.d(StorePaymentInstructionAdapter)
    }

    // Operation id
    override fun b(): String {
        return "c4e8c935d0cc5db5e81ee96c82368565e302c32c6ee71ee0ca39bda5d151c15d"
    }

    // Operation name
    override fun f(): String {
        return "StorePaymentInstrument"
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
        InputVariableWriter.writeInput(
            writer = writer,
            mutation = this,
            customScalarAdapters = customScalarAdapters,
            withDefaultValues = withDefaultValues,
        )
    }

    // Root "data" field with its selections
    override fun e(): t {
        return t.a_2("data", MutationType.type).e(
            StorePaymentInstrumentSelections.root,
        ).c()
    }

    /**
     * This is nullable at each level, so read id only after both checks.
     */
    data class Data(
        val storePaymentInstruction: StorePaymentInstruction?,
    ) : Q_2.a_2

    /**
     * Input alone decides equality and hash.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is StorePaymentInstrumentMutation) {
            return false
        }
        return input == other.input
    }

    override fun hashCode(): Int {
        return input.hashCode()
    }

    data class StorePaymentInstruction(
        val paymentInstruction: PaymentInstruction?,
    )

    /**
     * This has the same shape as the nested class in SetUpTalleTecInstructionMutation, but it is
     * a distinct type. __typename carries the server's type name.
     */
    data class PaymentInstruction(
        val id: String,
        val __typename: String,
    )

    companion object Companion {
        /**
         * The field storePaymentInstruction differs from the operation name
         * StorePaymentInstrument. The escaped \$ keeps \$input a GraphQL variable.
         */
        val document: String = "mutation StorePaymentInstrument(\$input: StorePaymentInstructionInput!) { storePaymentInstruction(input: \$input) { paymentInstruction { id __typename } } }"
    }
}
