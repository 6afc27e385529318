/*
 * Describes one GraphQL mutation for the Apollo runtime, carrying the account number, euid and
 * zone primary sensor parameters. Apollo asks it for the document, operation id, name and compiled
 * root field, calls serializeVariables to write the request variables and uses adapter() to turn
 * the reply into Data. Data's only payload is an optional transaction id.
 */
package account.tariffcodes

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import app.energy.control.OperationInputs
import app.energy.control.SetZonePrimarySensorParameters
import app.graphql.adapters2.OperationParametersWriter
import app.graphql.adapters2.ZonePrimarySensorAdapter
import app.graphql4.SetZonePrimarySensorSelection

/**
 * The three constructor values are the operation's whole identity. equals, hashCode and toString
 * read exactly these, and the document declares one non-null variable for each.
 */
class SetZonePrimarySensorMutation(
    val accountNumber: String,
    val euid: String,
    val operationParameters: SetZonePrimarySensorParameters,
) : Mutation<SetZonePrimarySensorMutation.Data> {
    // Response adapter
    override fun adapter(): Adapter<Data> = ZonePrimarySensorAdapter.obj()

    // Operation id
    override fun id(): String = "71646c3263f2ad5a198c8a8ed38a5e5371cced49524de286d28768251a74739a"

    // Operation document
    override fun document(): String = getDocument()

    // Writes the operation variables
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) = OperationParametersWriter.write(writer, this, customScalarAdapters, withDefaultValues)

    // Root field with its selections
    override fun rootField(): CompiledField = CompiledField.Builder("data", OperationInputs.mutationType)
        .selections(SetZonePrimarySensorSelection.rootFields)
        .build()

    // Operation name
    override fun name(): String = "OctoHeatPumpSetZonePrimarySensor"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SetZonePrimarySensorMutation) return false

        if (accountNumber != other.accountNumber) return false
        if (euid != other.euid) return false
        if (operationParameters != other.operationParameters) return false

        return true
    }

    /**
     * Folds the three hashes with the usual 31 multiplier. For example, hashes 1, 2 and 3 give
     * (1*31+2)*31+3 = 1026. Any field added to equals must be added here too, so that equal
     * mutations keep equal hashes.
     */
    override fun hashCode(): Int {
        var result = accountNumber.hashCode()
        result = 31 * result + euid.hashCode()
        result = 31 * result + operationParameters.hashCode()
        return result
    }

    override fun toString(): String {
        return "OctoHeatPumpSetZonePrimarySensorMutation(accountNumber=$accountNumber, euid=$euid, operationParameters=$operationParameters)"
    }

    /**
     * The field is nullable, so a reply without the octoHeatPumpSetZonePrimarySensor object still
     * fits. As a data class, its equality covers only that one field.
     */
    data class Data(
        val octoHeatPumpSetZonePrimarySensor: OctoHeatPumpSetZonePrimarySensor?,
    ) : Mutation.Data

    data class OctoHeatPumpSetZonePrimarySensor(
        val transactionId: String?,
    )

    companion object {
        /**
         * The backslashes keep each $ literal, so Kotlin does not treat $accountNumber and the
         * others as string templates. The selection asks only for transactionId.
         */
        fun getDocument(): String =
            "mutation OctoHeatPumpSetZonePrimarySensor(\$accountNumber: String!, \$euid: ID!, \$operationParameters: SetZonePrimarySensorParameters!) { octoHeatPumpSetZonePrimarySensor(accountNumber: \$accountNumber, euid: \$euid, operationParameters: \$operationParameters) { transactionId } }"
    }
}
