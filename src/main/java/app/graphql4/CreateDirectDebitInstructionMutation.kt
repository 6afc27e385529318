package app.graphql4

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import app.energy.control.CreateDirectDebitInstructionTypeHolder
import app.energy.control.DirectDebitInstructionTypeOperations
import app.energy.control.OperationInputs
import app.energy.control.StringType

/**
 * The instruction is sent through the single name "instruction". Only the resulting
 * directDebitInstruction status is read back; any other detail needs its own selection here.
 */
object CreateDirectDebitInstructionMutation {
    val selections: List<CompiledSelection>
        get() = moduleList

    private val moduleList: List<CompiledSelection> = listOf(
        CompiledField.Builder("createDirectDebitInstruction", CreateDirectDebitInstructionTypeHolder.createDirectDebitInstructionType)
            .arguments(listOf(CompiledArgument.Builder(OperationInputs.inputVariable6).value(CompiledVariable("instruction")).build()))
            .selections(listOf(
                CompiledField.Builder("directDebitInstruction", DirectDebitInstructionTypeOperations.operation)
                    .selections(listOf(
                        CompiledField.Builder("status", StringType.type.notNull()).build()
                    ))
                    .c()
            ))
            .build()
    )
}
