package app.graphql4

import app.energy.control.IdType
import app.energy.control.OperationInputs
import app.energy.control.SetZoneModeType

/** Builds the selection path used by: Fields for a set zone mode operation. */
object SetZoneModeSelection {
    /**
     * Only the transaction id is read back from the zone mode change.
     */
    private val transactionIdFields = listOf(M4.t.a_2("transactionId", IdType.idType).c())
    /**
     * The arguments are accountNumber, euid and operationParameters, taken from the
     * OperationInputs sources without a suffix or with suffix 2.
     */
    val rootFields: List<M4.z_2> =
        listOf(
            M4.t.a_2("octoHeatPumpSetZoneMode", SetZoneModeType.type)
                .b(
                    listOf(
                        M4.p_2.a_2(OperationInputs.accountNumber2).b(M4.B_2("accountNumber")).a(),
                        M4.p_2.a_2(OperationInputs.euid).b(M4.B_2("euid")).a(),
                        M4.p_2.a_2(OperationInputs.operationParameters).b(M4.B_2("operationParameters")).a(),
                    ),
                )
                .e(transactionIdFields)
                .c(),
        )
}
