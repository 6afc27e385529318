/*
 * Describes, as Apollo compiled selections, a request that sets a zone's mode: one root field that
 * takes three variables and asks back only for a transaction id.
 */
package app.graphql4

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import app.energy.control.IdType
import app.energy.control.OperationInputs
import app.energy.control.SetZoneModeType

/** Builds the selection path used by: Fields for a set zone mode operation. */
object SetZoneModeSelection {
    /**
     * transactionId is nullable, so the response may carry no id.
     */
    private val transactionIdFields = listOf(CompiledField.Builder("transactionId", IdType.idType).build())
    /**
     * The arguments bind "accountNumber", "euid" and "operationParameters" by name, so the
     * operation must supply all three under these names.
     */
    val rootFields: List<CompiledSelection> =
        listOf(
            CompiledField.Builder("octoHeatPumpSetZoneMode", SetZoneModeType.type)
                .arguments(
                    listOf(
                        CompiledArgument.Builder(OperationInputs.accountNumber2).value(CompiledVariable("accountNumber")).build(),
                        CompiledArgument.Builder(OperationInputs.euid).value(CompiledVariable("euid")).build(),
                        CompiledArgument.Builder(OperationInputs.operationParameters).value(CompiledVariable("operationParameters")).build(),
                    ),
                )
                .selections(transactionIdFields)
                .build(),
        )
}
