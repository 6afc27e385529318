package account.tariffcodes

import app.energy.control.CreateDirectDebitInstructionInput
import app.energy.control.OperationInputs
import app.graphql.adapters2.DirectDebitInstructionAdapter
import app.graphql.adapters2.InstructionSerializer
import app.graphql4.CreateDirectDebitInstructionMutation as CreateDirectDebitInstructionSelections

data class CreateTalleTecInstructionMutation(
    val instruction: CreateDirectDebitInstructionInput
) : M4.Q_2<CreateTalleTecInstructionMutation.Data> {

    override fun a(): M4.a_2<Data> = M4.b_2.d(DirectDebitInstructionAdapter, false)

    override fun b(): String = "ed68ac986154de3db605ec3817688f01a5a080ad1a14ad45792cdcc09f6bee72"

    override fun c(): String = document()

    override fun d(
        writer: Q4.g_2,
        customScalarAdapters: M4.C_2,
        withDefaultValues: Boolean
    ) = InstructionSerializer.writeInstruction(writer, this, customScalarAdapters, withDefaultValues)

    override fun e(): M4.t = M4.t.a_2("data", OperationInputs.mutationType)
        .e(CreateDirectDebitInstructionSelections.selections)
        .c()

    override fun f(): String = "CreateTalleTecInstruction"

    data class Data(
        val createDirectDebitInstruction: CreateDirectDebitInstruction?
    ) : M4.Q_2.a_2

    data class CreateDirectDebitInstruction(
        val directDebitInstruction: DirectDebitInstruction?
    )

    /**
     * status is non-null here, but the enclosing objects are nullable. A null at either level
     * means no status came back.
     */
    data class DirectDebitInstruction(
        val status: String
    )

    companion object {
        /**
         * The variable is named instruction and passed to the field's input argument. The key
         * written for the variable has to match instruction.
         */
        fun document(): String = "mutation CreateTalleTecInstruction(\$instruction: CreateDirectDebitInstructionInput!) { createDirectDebitInstruction(input: \$instruction) { directDebitInstruction { status } } }"
    }
}
