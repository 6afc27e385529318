/*
 * Describes, as Apollo compiled selections, a request that sets a zone's primary sensor: one root
 * field with three variable arguments that returns only a transaction id.
 */
package app.graphql4

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import app.energy.control.IdType
import app.energy.control.OperationInputs
import app.energy.control.SetZonePrimarySensorOperations

/** Builds the selection path used by: Fields for a set zone primary sensor operation. */
object SetZonePrimarySensorSelection {
    /**
     * The only value selected from the result is a nullable transactionId.
     */
    private val transactionIdFields = listOf(CompiledField.Builder("transactionId", IdType.idType).build())
    /**
     * The arguments use the accountNumber5, euid4 and operationParameters2 definitions and read
     * the "accountNumber", "euid" and "operationParameters" variables.
     */
    val rootFields: List<CompiledSelection> =
        listOf(
            CompiledField.Builder("octoHeatPumpSetZonePrimarySensor", SetZonePrimarySensorOperations.operation)
                .arguments(
                    listOf(
                        CompiledArgument.Builder(OperationInputs.accountNumber5).value(CompiledVariable("accountNumber")).build(),
                        CompiledArgument.Builder(OperationInputs.euid4).value(CompiledVariable("euid")).build(),
                        CompiledArgument.Builder(OperationInputs.operationParameters2).value(CompiledVariable("operationParameters")).build(),
                    ),
                )
                .selections(transactionIdFields)
                .build(),
        )
}
