/*
 * Defines the StorePaymentInstrument GraphQL mutation, which sends a StorePaymentInstructionInput
 * to the storePaymentInstruction field and gets back the stored payment instruction's id.
 * StorePaymentInstrumentSerializer writes the variables, and the companion's ADAPTER parses the
 * reply into Data, StorePaymentInstruction and PaymentInstruction. ROOT_FIELD describes the same
 * selection as the operation text. Both are created once and shared by all instances.
 */
package tech.zalmelia.mobile.sdk.graphql.generated.core

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import unnamed.MutationType
import unnamed.StorePaymentInstructionDataAdapter
import unnamed.StorePaymentInstructionInput
import unnamed.StorePaymentInstructionSelections
import unnamed.StorePaymentInstrumentSerializer
import unnamed.VariablesWriter

data class StorePaymentInstrumentMutation(val input: StorePaymentInstructionInput) :
        Mutation<StorePaymentInstrumentMutation.Data> {
    override fun adapter(): Adapter<Data> = ADAPTER

    override fun rootField(): CompiledField = ROOT_FIELD

    override fun serializeVariables(
        writer: VariablesWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        // This instance is passed whole, so the serializer takes input from it.
        StorePaymentInstrumentSerializer.serialize(writer, this, customScalarAdapters,
                withDefaultValues)
    }

    override fun document(): String = operationDocument()

    override fun id(): String = "6a432ce89ee63610309b1705dfa7f50e37e05e5c2347e93d2a0d98e9082ce713"

    /**
     * This must equal the name after "mutation" in operationDocument, which differs from the field
     * name storePaymentInstruction.
     */
    override fun name(): String = "StorePaymentInstrument"

    /**
     * A null storePaymentInstruction or paymentInstruction ends the chain, so the id is read as
     * data.storePaymentInstruction?.paymentInstruction?.id.
     */
    data class Data(val storePaymentInstruction: StorePaymentInstruction?) : Mutation.Data

    data class StorePaymentInstruction(
        val __typename: String,
        val paymentInstruction: PaymentInstruction?
    )

    /**
     * Because it is nested here, it is a separate type from
     * SetUpTalleTecInstructionMutation.PaymentInstruction, even though both hold __typename and
     * id.
     */
    data class PaymentInstruction(val __typename: String, val id: String)

    companion object {
        /**
         * obj() turns StorePaymentInstructionDataAdapter into the Adapter<Data> that adapter()
         * returns.
         */
        private val ADAPTER: Adapter<Data> =
                StorePaymentInstructionDataAdapter.obj()

        private val ROOT_FIELD: CompiledField =
                CompiledField.Builder("data", MutationType.type()).selections(StorePaymentInstructionSelections.selections()).build()

        /**
         * The \$ escapes produce a literal $input. Each later piece begins with a space, giving
         * "...Input!) { storePaymentInstruction(input: $input) {...".
         */
        fun operationDocument(): String =
                "mutation StorePaymentInstrument(\$input: StorePaymentInstructionInput!)" +
                        " { storePaymentInstruction(input: \$input) { __typename paymentInstruction {" +
                        " __typename id } } }"
    }
}
