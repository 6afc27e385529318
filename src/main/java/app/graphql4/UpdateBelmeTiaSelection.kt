package app.graphql4

import app.energy.control.IdType
import app.energy.control.OperationInputs
import app.energy.control.UpdateBelmeTiaConfigurationType

/** Builds the selection path used by: Fields for an update flow temperature configuration operation. */
object UpdateBelmeTiaSelection {
    /**
     * Only the transaction id is read back from the flow temperature update.
     */
    private val transactionIdFields = listOf(M4.t.a_2("transactionId", IdType.idType).c())
    /**
     * There is no account number argument; the update is keyed by euid, and belmeTiaInput
     * is bound as "belmeTia".
     */
    val rootFields: List<M4.z_2> =
        listOf(
            M4.t.a_2("octoHeatPumpUpdateBelmeTiaConfiguration", UpdateBelmeTiaConfigurationType.updateBelmeTiaConfiguration)
                .b(
                    listOf(
                        M4.p_2.a_2(OperationInputs.euid5).b(M4.B_2("euid")).a(),
                        M4.p_2.a_2(OperationInputs.belmeTiaInput).b(M4.B_2("belmeTia")).a(),
                    ),
                )
                .e(transactionIdFields)
                .c(),
        )
}
