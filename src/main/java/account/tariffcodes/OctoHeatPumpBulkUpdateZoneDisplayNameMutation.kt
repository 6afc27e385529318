/*
 * Sends one GraphQL mutation that renames several zones of a device and gets back a list of
 * transaction ids. Apollo takes the operation text from document(), writes euid and updates as
 * variables through UpdatesWriter, and reads the reply with ZoneDisplayNamesAdapter into the
 * nested data classes below. Unlike the sensor rename, it sends no account number and the reply
 * holds only bare transaction ids.
 */
package account.tariffcodes

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import app.graphql.adapters2.UpdatesWriter
import app.graphql.adapters2.ZoneDisplayNamesAdapter
import app.graphql4.OctoHeatPumpBulkUpdateZoneDisplayNamesSelection
import app.energy.control.OperationInputs
import app.energy.control.SetZoneDisplayNameParameters

/**
 * Editing zone name
 */
data class OctoHeatPumpBulkUpdateZoneDisplayNameMutation(
	val euid: String,
	val updates: List<SetZoneDisplayNameParameters>,
) : Mutation<OctoHeatPumpBulkUpdateZoneDisplayNameMutation.ZoneDisplayNameResponseData> {
    override fun adapter(): Adapter<ZoneDisplayNameResponseData> {
        return ZoneDisplayNamesAdapter.obj()
    }

    override fun id(): String {
        // Fixed identifier returned to Apollo as it stands, independent of the document text.
        return "67b41b91b05d6c2485306f009af0d2a575775b83167ba48aa40d484b1ab7cd1a"
    }

    override fun document(): String {
        return OperationDocument.document()
    }

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        UpdatesWriter.write(writer, this, customScalarAdapters, withDefaultValues)
    }

    override fun rootField(): CompiledField {
        // The compiled "data" field on the mutation type carries the shown selections, which
        // Apollo uses when it reads the response.
        return CompiledField.Builder("data", OperationInputs.mutationType).selections(OctoHeatPumpBulkUpdateZoneDisplayNamesSelection.selections).build()
    }

    override fun name(): String {
        return "OctoHeatPumpBulkUpdateZoneDisplayName"
    }

    /**
     * The field is named octoHeatPumpBulkUpdateZoneDisplayNames (plural) while the operation is
     * ...DisplayName; the adapter and this property follow the field name.
     */
    data class ZoneDisplayNameResponseData(val octoHeatPumpBulkUpdateZoneDisplayNames: ZoneDisplayNames?) : Mutation.Data

    /**
     * The list itself is non-null here, but its entries may be null.
     */
    data class ZoneDisplayNames(val transactionIds: List<ZoneTransactionId?>)

    /**
     * Carries no zone key, so results cannot be matched to zones from this type alone.
     */
    data class ZoneTransactionId(val transactionId: String)

    companion object OperationDocument {
        fun document(): String {
            // $updates is a required list of nullable SetZoneDisplayNameParameters; $euid is ID!.
            return "mutation OctoHeatPumpBulkUpdateZoneDisplayName(\$euid: ID!, \$updates: [SetZoneDisplayNameParameters]!) { octoHeatPumpBulkUpdateZoneDisplayNames(euid: \$euid, updates: \$updates) { transactionIds { transactionId } } }"
        }
    }
}
