package account.tariffcodes

import M4.C_2
import M4.Q_2
import M4.a_2
import M4.b_2
import M4.t
import Q4.g_2
import app.energy.control.OperationInputs
import app.energy.control.SetZonePrimarySensorParameters
import app.graphql.adapters2.OperationParametersWriter
import app.graphql.adapters2.ZonePrimarySensorAdapter
import app.graphql4.SetZonePrimarySensorSelection

/**
 * Fixed id, document and name identify this mutation; instances are equal when account number,
 * euid and parameters all match.
 */
class SetZonePrimarySensorMutation(
    val accountNumber: String,
    val euid: String,
    val operationParameters: SetZonePrimarySensorParameters,
) : Q_2<SetZonePrimarySensorMutation.Data> {
    // Response adapter
    override fun a(): a_2<Data> = b_2.d(ZonePrimarySensorAdapter, false)

    // Operation id
    override fun b(): String = "71646c3263f2ad5a198c8a8ed38a5e5371cced49524de286d28768251a74739a"

    // Operation document
    override fun c(): String = getDocument()

    // Writes the operation variables
    override fun d(
        writer: g_2,
        customScalarAdapters: C_2,
        withDefaultValues: Boolean
    ) = OperationParametersWriter.write(writer, this, customScalarAdapters, withDefaultValues)

    // Root field with its selections
    override fun e(): t = t.a_2("data", OperationInputs.mutationType)
        .e(SetZonePrimarySensorSelection.rootFields)
        .c()

    // Operation name
    override fun f(): String = "OctoHeatPumpSetZonePrimarySensor"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SetZonePrimarySensorMutation) return false

        if (accountNumber != other.accountNumber) return false
        if (euid != other.euid) return false
        if (operationParameters != other.operationParameters) return false

        return true
    }

    /**
     * Uses the same fields as equals, so equal instances hash alike; keep the two in step.
     */
    override fun hashCode(): Int {
        var result = accountNumber.hashCode()
        result = 31 * result + euid.hashCode()
        result = 31 * result + operationParameters.hashCode()
        return result
    }

    /**
     * The prefix follows the operation name, not the class name.
     */
    override fun toString(): String {
        return "OctoHeatPumpSetZonePrimarySensorMutation(accountNumber=$accountNumber, euid=$euid, operationParameters=$operationParameters)"
    }

    /**
     * The root field is nullable, so a response without a result decodes to null here.
     */
    data class Data(
        val octoHeatPumpSetZonePrimarySensor: OctoHeatPumpSetZonePrimarySensor?,
    ) : Q_2.a_2

    data class OctoHeatPumpSetZonePrimarySensor(
        val transactionId: String?,
    )

    companion object {
        /**
         * Variable names and types must match the variables d() writes; euid is declared ID! while
         * held as a String.
         */
        fun getDocument(): String =
            "mutation OctoHeatPumpSetZonePrimarySensor(\$accountNumber: String!, \$euid: ID!, \$operationParameters: SetZonePrimarySensorParameters!) { octoHeatPumpSetZonePrimarySensor(accountNumber: \$accountNumber, euid: \$euid, operationParameters: \$operationParameters) { transactionId } }"
    }
}
