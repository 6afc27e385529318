/*
 * Wraps the createDirectDebitInstruction GraphQL mutation for the Apollo runtime. The caller
 * supplies one instruction input, serializeVariables hands it to a shared writer, and the response
 * adapter fills a three-level nested Data down to the instruction's status. Being a data class,
 * two mutations are equal exactly when their instruction inputs are equal, and they hash alike
 * then too.
 */
package account.tariffcodes

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import app.energy.control.CreateDirectDebitInstructionInput
import app.energy.control.OperationInputs
import app.graphql.adapters2.DirectDebitInstructionAdapter
import app.graphql.adapters2.InstructionSerializer
import app.graphql4.CreateDirectDebitInstructionMutation as CreateDirectDebitInstructionSelections

data class CreateTalleTecInstructionMutation(
    val instruction: CreateDirectDebitInstructionInput
) : Mutation<CreateTalleTecInstructionMutation.Data> {

    override fun adapter(): Adapter<Data> = DirectDebitInstructionAdapter.obj()

    override fun id(): String = "ed68ac986154de3db605ec3817688f01a5a080ad1a14ad45792cdcc09f6bee72"

    override fun document(): String = Companion.document()

    /**
     * Delegates to InstructionSerializer with this mutation, so the variables JSON is built from
     * the instruction property, which the document binds as the required $instruction argument.
     */
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) = InstructionSerializer.writeInstruction(writer, this, customScalarAdapters, withDefaultValues)

    override fun rootField(): CompiledField = CompiledField.Builder("data", OperationInputs.mutationType)
        .selections(CreateDirectDebitInstructionSelections.selections)
        .build()

    override fun name(): String = "CreateTalleTecInstruction"

    /**
     * Both nesting levels are nullable, so reading status needs two null checks; status itself is
     * non-null once an instruction is present.
     */
    data class Data(
        val createDirectDebitInstruction: CreateDirectDebitInstruction?
    ) : Mutation.Data

    data class CreateDirectDebitInstruction(
        val directDebitInstruction: DirectDebitInstruction?
    )

    data class DirectDebitInstruction(
        val status: String
    )

    companion object {
        fun document(): String = "mutation CreateTalleTecInstruction(\$instruction: CreateDirectDebitInstructionInput!) { createDirectDebitInstruction(input: \$instruction) { directDebitInstruction { status } } }"
    }
}
