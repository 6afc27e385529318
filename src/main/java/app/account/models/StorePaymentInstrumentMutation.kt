/*
 * Defines the StorePaymentInstrument mutation, which stores a payment instruction and reads back
 * its id and __typename. input is written through serializeVariables, and the reply is read
 * through adapter() into Data, then StorePaymentInstruction, then PaymentInstruction. rootField
 * gives the same selection as a compiled tree, and only input takes part in equality.
 */
package app.account.models

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import app.account.queries.StorePaymentInstrumentSelections
import app.banking.MutationType
import app.banking.StorePaymentInstructionInput
import app.graphql.adapter.InputVariableWriter
import app.graphql.adapter.StorePaymentInstructionAdapter

data class StorePaymentInstrumentMutation(
    val input: StorePaymentInstructionInput,
) : Mutation<StorePaymentInstrumentMutation.Data> {
    // Adapter that reads the response data
    override fun adapter(): Adapter<Data> {
        return StorePaymentInstructionAdapter.obj()
    }

    // Operation id
    override fun id(): String {
        return "c4e8c935d0cc5db5e81ee96c82368565e302c32c6ee71ee0ca39bda5d151c15d"
    }

    // Operation name
    override fun name(): String {
        return "StorePaymentInstrument"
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
        // Passes this whole mutation as value; the writer reads input from it, and
        // withDefaultValues is forwarded unchanged.
        InputVariableWriter.writeInput(
            writer = writer,
            value = this,
            customScalarAdapters = customScalarAdapters,
            withDefaultValues = withDefaultValues,
        )
    }

    // Root "data" field with its selections
    override fun rootField(): CompiledField {
        // The compiled selections must name the same fields as document, because the client walks
        // the response with this tree.
        return CompiledField.Builder("data", MutationType.type).selections(
            StorePaymentInstrumentSelections.root,
        ).build()
    }

    data class Data(
        val storePaymentInstruction: StorePaymentInstruction?,
    ) : Mutation.Data

    /**
     * Equality uses only input, which matches hashCode, so two separate instances with equal
     * inputs count as equal.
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

    /**
     * paymentInstruction is nullable, so callers must check it before reading id.
     */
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
         * The requested fields id and __typename match the two properties of PaymentInstruction.
         * Add any new field here, in that class and in the selections together.
         */
        val document: String = "mutation StorePaymentInstrument(\$input: StorePaymentInstructionInput!) { storePaymentInstruction(input: \$input) { paymentInstruction { id __typename } } }"
    }
}
