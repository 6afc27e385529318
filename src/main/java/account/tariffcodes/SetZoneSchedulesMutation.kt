/*
 * Defines the GraphQL mutation that sends a zone schedule parameter object for one account number
 * and euid, in the same shape as SetZonePrimarySensorMutation. Apollo takes the document, id, name
 * and root field from it and writes variables through
 * ZoneScheduleVariablesAdapter.serializeVariables. HeatPumpSchedulesAdapter reads the reply into
 * Data, which wraps an optional transaction id.
 */
package account.tariffcodes

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import app.energy.control.OperationInputs
import app.energy.control.SetZoneSchedulesParameters
import app.graphql.adapters2.HeatPumpSchedulesAdapter
import app.graphql.adapters2.ZoneScheduleVariablesAdapter
import app.graphql4.SetZoneSchedulesSelection

class SetZoneSchedulesMutation(
    val accountNumber: String,
    val euid: String,
    val zoneScheduleParameters: SetZoneSchedulesParameters,
) : Mutation<SetZoneSchedulesMutation.Data> {
    // Response adapter
    override fun adapter(): Adapter<Data> = HeatPumpSchedulesAdapter.obj()

    // Operation id
    override fun id(): String = "396d969ef47e07648533a2c8a8d4f35ea363cf08c8c1f046a2400eae35c7cd02"

    // Operation document
    override fun document(): String = getDocument()

    // Writes the operation variables
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) = ZoneScheduleVariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)

    // Root field with its selections
    override fun rootField(): CompiledField = CompiledField.Builder("data", OperationInputs.mutationType)
        .selections(SetZoneSchedulesSelection.rootFields)
        .build()

    // Operation name
    override fun name(): String = "OctoHeatPumpSetZoneSchedules"

    /**
     * Two mutations are equal only when all three constructor values match. zoneScheduleParameters
     * is compared by its own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SetZoneSchedulesMutation) return false

        if (accountNumber != other.accountNumber) return false
        if (euid != other.euid) return false
        if (zoneScheduleParameters != other.zoneScheduleParameters) return false

        return true
    }

    /**
     * Uses the same 31-based fold over the same fields that equals checks, so equal instances hash
     * alike. Keep both lists in step when adding a property.
     */
    override fun hashCode(): Int {
        var result = accountNumber.hashCode()
        result = 31 * result + euid.hashCode()
        result = 31 * result + zoneScheduleParameters.hashCode()
        return result
    }

    override fun toString(): String {
        return "OctoHeatPumpSetZoneSchedulesMutation(accountNumber=$accountNumber, euid=$euid, zoneScheduleParameters=$zoneScheduleParameters)"
    }

    /**
     * A plain class whose hand-written equals, hashCode and toString cover its single field the
     * way a data class would, but with no copy or componentN functions.
     */
    class Data(
        val octoHeatPumpSetZoneSchedules: OctoHeatPumpSetZoneSchedules?,
    ) : Mutation.Data {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false

            if (octoHeatPumpSetZoneSchedules != other.octoHeatPumpSetZoneSchedules) return false

            return true
        }

        /**
         * A null payload hashes to 0. This matches equals, which treats two Data with null
         * payloads as equal.
         */
        override fun hashCode(): Int {
            return octoHeatPumpSetZoneSchedules?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "Data(octoHeatPumpSetZoneSchedules=$octoHeatPumpSetZoneSchedules)"
        }
    }

    data class OctoHeatPumpSetZoneSchedules(
        val transactionId: String?,
    )

    companion object {
        /**
         * Escaped $ signs keep the GraphQL variable names literal. The variable here is named
         * zoneScheduleParameters, matching the Kotlin property, and the selection returns only
         * transactionId.
         */
        fun getDocument(): String =
            "mutation OctoHeatPumpSetZoneSchedules(\$accountNumber: String!, \$euid: ID!, \$zoneScheduleParameters: SetZoneSchedulesParameters!) { octoHeatPumpSetZoneSchedules(accountNumber: \$accountNumber, euid: \$euid, zoneScheduleParameters: \$zoneScheduleParameters) { transactionId } }"
    }
}
