package app.graphql4

import app.energy.control.IdType
import app.energy.control.OperationInputs
import app.energy.control.SetZonePrimarySensorOperations

/** Builds the selection path used by: Fields for a set zone primary sensor operation. */
object SetZonePrimarySensorSelection {
    /**
     * Only the transaction id is read back from the primary sensor change.
     */
    private val transactionIdFields = listOf(M4.t.a_2("transactionId", IdType.idType).c())
    /**
     * The argument sources (accountNumber5, euid4, operationParameters2) differ from
     * SetZoneModeSelection's, though the bound names match. Keep each set with its own operation.
     */
    val rootFields: List<M4.z_2> =
        listOf(
            M4.t.a_2("octoHeatPumpSetZonePrimarySensor", SetZonePrimarySensorOperations.operation)
                .b(
                    listOf(
                        M4.p_2.a_2(OperationInputs.accountNumber5).b(M4.B_2("accountNumber")).a(),
                        M4.p_2.a_2(OperationInputs.euid4).b(M4.B_2("euid")).a(),
                        M4.p_2.a_2(OperationInputs.operationParameters2).b(M4.B_2("operationParameters")).a(),
                    ),
                )
                .e(transactionIdFields)
                .c(),
        )
}
