/*
 * Defines the SetUpTalleTecInstruction GraphQL mutation, which sends a
 * SetUpDirectDebitInstructionInput to the setUpDirectDebitInstruction field and reads back the id
 * of the resulting paymentInstruction. SetUpBankDebitInstructionSerializer writes the variables,
 * and the shared ADAPTER decodes the reply into the nested Data classes. ROOT_FIELD and ADAPTER
 * are built once in the companion object and reused by every instance.
 */
package tech.zalmelia.mobile.sdk.graphql.generated.core

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import unnamed.MutationType
import unnamed.SetUpBankDebitInstructionSerializer
import unnamed.SetUpDirectDebitDataAdapter
import unnamed.SetUpDirectDebitInstructionInput
import unnamed.SetUpDirectDebitSelections
import unnamed.VariablesWriter

data class SetUpTalleTecInstructionMutation(val input: SetUpDirectDebitInstructionInput) :
        Mutation<SetUpTalleTecInstructionMutation.Data> {
    override fun adapter(): Adapter<Data> = ADAPTER

    override fun rootField(): CompiledField = ROOT_FIELD

    override fun serializeVariables(
        writer: VariablesWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        // The serializer receives the whole mutation instance, so it reads input from it.
        SetUpBankDebitInstructionSerializer.serialize(writer, this, customScalarAdapters,
                withDefaultValues)
    }

    override fun document(): String = operationDocument()

    override fun id(): String = "31605714f42c3b6a28d0306f3960bd4c22e48982fac751d732a40d4b6e15a3e3"

    /**
     * The operation name differs from the selected field name, setUpDirectDebitInstruction. It
     * must match the name after "mutation" in operationDocument.
     */
    override fun name(): String = "SetUpTalleTecInstruction"

    data class Data(
        val setUpDirectDebitInstruction: SetUpDirectDebitInstruction?
    ) : Mutation.Data

    data class SetUpDirectDebitInstruction(
        val __typename: String,
        val paymentInstruction: PaymentInstruction?
    )

    /**
     * id is non-null while the enclosing paymentInstruction is nullable, so a present instruction
     * always carries an id.
     */
    data class PaymentInstruction(val __typename: String, val id: String)

    companion object {
        private val ADAPTER: Adapter<Data> =
                SetUpDirectDebitDataAdapter.obj()

        /**
         * The root field is named "data" and typed as the mutation type. Its child selections come
         * from SetUpDirectDebitSelections.
         */
        private val ROOT_FIELD: CompiledField =
                CompiledField.Builder("data", MutationType.type()).selections(SetUpDirectDebitSelections.selections()).build()

        /**
         * Joined, the pieces read "mutation SetUpTalleTecInstruction($input:
         * SetUpDirectDebitInstructionInput!) { setUpDirectDebitInstruction(input: $input) {...".
         * The leading space in each later piece keeps the tokens apart.
         */
        fun operationDocument(): String =
                "mutation SetUpTalleTecInstruction(\$input:" +
                        " SetUpDirectDebitInstructionInput!) { setUpDirectDebitInstruction(input:" +
                        " \$input) { __typename paymentInstruction { __typename id } } }"
    }
}
