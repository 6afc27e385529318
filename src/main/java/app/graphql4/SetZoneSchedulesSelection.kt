/*
 * Describes, as Apollo compiled selections, a request that replaces zone schedules: one root field
 * with three variable arguments whose result yields only a transaction id.
 */
package app.graphql4

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import app.energy.control.IdType
import app.energy.control.OperationInputs
import app.energy.control.SetZoneSchedules

/** Builds the selection path used by: Fields for a set zone schedules operation. */
object SetZoneSchedulesSelection {
    /**
     * transactionId is the only selection and is nullable.
     */
    private val transactionIdFields = listOf(CompiledField.Builder("transactionId", IdType.idType).build())
    /**
     * The schedule data travels in the "zoneScheduleParameters" variable, next to "accountNumber"
     * and "euid". All three are matched by name.
     */
    val rootFields: List<CompiledSelection> =
        listOf(
            CompiledField.Builder("octoHeatPumpSetZoneSchedules", SetZoneSchedules.definition)
                .arguments(
                    listOf(
                        CompiledArgument.Builder(OperationInputs.accountNumber3).value(CompiledVariable("accountNumber")).build(),
                        CompiledArgument.Builder(OperationInputs.euid2).value(CompiledVariable("euid")).build(),
                        CompiledArgument.Builder(OperationInputs.zoneScheduleParameters).value(CompiledVariable("zoneScheduleParameters")).build(),
                    ),
                )
                .selections(transactionIdFields)
                .build(),
        )
}
