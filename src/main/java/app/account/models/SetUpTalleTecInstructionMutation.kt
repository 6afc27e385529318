package app.account.models

import M4.C_2
import M4.Q_2
import M4.a_2
import M4.b_2
import M4.t
import Q4.g_2
import app.account.queries.SetUpTalleTecInstructionSelections
import app.banking.MutationType
import app.banking.SetUpDirectDebitInstructionInput
import app.graphql.adapter.SetUpDirectDebitFieldAdapter
import app.graphql.adapter.SetUpDirectDebitInputWriter

data class SetUpTalleTecInstructionMutation(
    val input: SetUpDirectDebitInstructionInput,
) : Q_2<SetUpTalleTecInstructionMutation.Data> {
    // Adapter that reads the response data
    override fun a(): a_2<Data> {
        return b_2.d(SetUpDirectDebitFieldAdapter)
    }

    // Operation id
    override fun b(): String {
        return "e6fbfde17c7dd3b50266174a910f1fbb356408c43641850444772655c2505de2"
    }

    // Operation name
    override fun f(): String {
        return "SetUpTalleTecInstruction"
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
        SetUpDirectDebitInputWriter.writeVariables(
            writer = writer,
            `value` = this,
            customScalarAdapters = customScalarAdapters,
            withDefaultValues = withDefaultValues,
        )
    }

    // Root "data" field with its selections
    override fun e(): t {
        return t.a_2("data", MutationType.type).e(
            SetUpTalleTecInstructionSelections.root,
        ).c()
    }

    /**
     * A null at either level means nothing came back for that level.
     */
    data class Data(
        val setUpDirectDebitInstruction: SetUpDirectDebitInstruction?,
    ) : Q_2.a_2

    /**
     * Equality rests on input alone, consistent with hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is SetUpTalleTecInstructionMutation) {
            return false
        }
        return input == other.input
    }

    override fun hashCode(): Int {
        return input.hashCode()
    }

    data class SetUpDirectDebitInstruction(
        val paymentInstruction: PaymentInstruction?,
    )

    /**
     * __typename is selected explicitly in document, and GraphQL fills it with the concrete type
     * name of the returned object. Both properties are declared non-null.
     */
    data class PaymentInstruction(
        val id: String,
        val __typename: String,
    )

    companion object Companion {
        /**
         * The selected field is setUpDirectDebitInstruction, while the operation is named
         * SetUpTalleTecInstruction. The escaped \$ keeps \$input literal for GraphQL.
         */
        val document: String = "mutation SetUpTalleTecInstruction(\$input: SetUpDirectDebitInstructionInput!) { setUpDirectDebitInstruction(input: \$input) { paymentInstruction { id __typename } } }"
    }
}
