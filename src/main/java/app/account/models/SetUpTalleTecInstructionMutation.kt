/*
 * Defines a mutation that sets up a direct debit instruction and returns the new payment
 * instruction's id and type name. serializeVariables writes input into the request, and adapter()
 * reads the reply into Data, then SetUpDirectDebitInstruction, then PaymentInstruction, in the
 * order the selection set nests them. rootField carries the same selections as a compiled tree.
 * Equality and hashing depend only on input.
 */
package app.account.models

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import app.account.queries.SetUpTalleTecInstructionSelections
import app.banking.MutationType
import app.banking.SetUpDirectDebitInstructionInput
import app.graphql.adapter.SetUpDirectDebitFieldAdapter
import app.graphql.adapter.SetUpDirectDebitInputWriter

data class SetUpTalleTecInstructionMutation(
    val input: SetUpDirectDebitInstructionInput,
) : Mutation<SetUpTalleTecInstructionMutation.Data> {
    // Adapter that reads the response data
    override fun adapter(): Adapter<Data> {
        // obj() wraps the imported adapter as an object adapter for the response's data object.
        return SetUpDirectDebitFieldAdapter.obj()
    }

    // Operation id
    override fun id(): String {
        return "e6fbfde17c7dd3b50266174a910f1fbb356408c43641850444772655c2505de2"
    }

    // Operation name
    override fun name(): String {
        return "SetUpTalleTecInstruction"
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
        // Passes this mutation as the value to write rather than input alone, so the writer takes
        // the variables from it.
        SetUpDirectDebitInputWriter.writeVariables(
            writer = writer,
            `value` = this,
            customScalarAdapters = customScalarAdapters,
            withDefaultValues = withDefaultValues,
        )
    }

    // Root "data" field with its selections
    override fun rootField(): CompiledField {
        return CompiledField.Builder("data", MutationType.type).selections(
            SetUpTalleTecInstructionSelections.root,
        ).build()
    }

    /**
     * setUpDirectDebitInstruction is nullable, so a null result from the server is kept as null
     * here; check it before reading paymentInstruction.
     */
    data class Data(
        val setUpDirectDebitInstruction: SetUpDirectDebitInstruction?,
    ) : Mutation.Data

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
     * id and __typename are non-null, so the adapter must find both whenever paymentInstruction
     * itself is present.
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
