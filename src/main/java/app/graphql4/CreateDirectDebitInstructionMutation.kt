package app.graphql4

import app.energy.control.CreateDirectDebitInstructionTypeHolder
import app.energy.control.DirectDebitInstructionTypeOperations
import app.energy.control.OperationInputs
import app.energy.control.StringType

/**
 * The instruction is sent through the single name "instruction". Only the resulting
 * directDebitInstruction status is read back; any other detail needs its own selection here.
 */
object CreateDirectDebitInstructionMutation {
    val selections: List<M4.z_2>
        get() = moduleList

    private val moduleList: List<M4.z_2> = listOf(
        M4.t.a_2("createDirectDebitInstruction", CreateDirectDebitInstructionTypeHolder.createDirectDebitInstructionType)
            .b(listOf(M4.p_2.a_2(OperationInputs.inputVariable6).b(M4.B_2("instruction")).a()))
            .e(listOf(
                M4.t.a_2("directDebitInstruction", DirectDebitInstructionTypeOperations.operation)
                    .e(listOf(
                        M4.t.a_2("status", M4.v_2.b(StringType.type)).c()
                    ))
                    .c()
            ))
            .c()
    )
}
