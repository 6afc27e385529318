package app.graphql4

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import app.energy.control.IdType
import app.energy.control.OperationInputs
import app.energy.control.UpdateBelmeTiaConfigurationType

/** Builds the selection path used by: Fields for an update flow temperature configuration operation. */
object UpdateBelmeTiaSelection {
    /**
     * Only the transaction id is read back from the flow temperature update.
     */
    private val transactionIdFields = listOf(CompiledField.Builder("transactionId", IdType.idType).build())
    /**
     * There is no account number argument; the update is keyed by euid, and belmeTiaInput
     * is bound as "belmeTia".
     */
    val rootFields: List<CompiledSelection> =
        listOf(
            CompiledField.Builder("octoHeatPumpUpdateBelmeTiaConfiguration", UpdateBelmeTiaConfigurationType.updateBelmeTiaConfiguration)
                .arguments(
                    listOf(
                        CompiledArgument.Builder(OperationInputs.euid5).value(CompiledVariable("euid")).build(),
                        CompiledArgument.Builder(OperationInputs.belmeTiaInput).value(CompiledVariable("belmeTia")).build(),
                    ),
                )
                .selections(transactionIdFields)
                .build(),
        )
}
