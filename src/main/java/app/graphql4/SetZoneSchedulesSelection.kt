package app.graphql4

import app.energy.control.IdType
import app.energy.control.OperationInputs
import app.energy.control.SetZoneSchedules

/** Builds the selection path used by: Fields for a set zone schedules operation. */
object SetZoneSchedulesSelection {
    /**
     * Only the transaction id is read back from the schedule change.
     */
    private val transactionIdFields = listOf(M4.t.a_2("transactionId", IdType.idType).c())
    /**
     * Here "zoneScheduleParameters" takes the place of the "operationParameters" used by the other
     * zone operations.
     */
    val rootFields: List<M4.z_2> =
        listOf(
            M4.t.a_2("octoHeatPumpSetZoneSchedules", SetZoneSchedules.definition)
                .b(
                    listOf(
                        M4.p_2.a_2(OperationInputs.accountNumber3).b(M4.B_2("accountNumber")).a(),
                        M4.p_2.a_2(OperationInputs.euid2).b(M4.B_2("euid")).a(),
                        M4.p_2.a_2(OperationInputs.zoneScheduleParameters).b(M4.B_2("zoneScheduleParameters")).a(),
                    ),
                )
                .e(transactionIdFields)
                .c(),
        )
}
