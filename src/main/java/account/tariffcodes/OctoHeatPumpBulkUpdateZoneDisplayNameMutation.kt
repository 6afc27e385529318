package account.tariffcodes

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
) : M4.Q_2<OctoHeatPumpBulkUpdateZoneDisplayNameMutation.Data> {
    override fun a(): M4.a_2<Data> {
        return M4.b_2.d(ZoneDisplayNamesAdapter, false)
    }

    override fun b(): String {
        return "67b41b91b05d6c2485306f009af0d2a575775b83167ba48aa40d484b1ab7cd1a"
    }

    override fun c(): String {
        return OperationDocument.document()
    }

    override fun d(writer: Q4.g_2, customScalarAdapters: M4.C_2, withDefaultValues: Boolean) {
        UpdatesWriter.write(writer, this, customScalarAdapters, withDefaultValues)
    }

    override fun e(): M4.t {
        return M4.t.a_2("data", OperationInputs.mutationType).e(OctoHeatPumpBulkUpdateZoneDisplayNamesSelection.selections).c()
    }

    /**
     * The operation name is singular while the root field is plural; both must stay as written.
     */
    override fun f(): String {
        return "OctoHeatPumpBulkUpdateZoneDisplayName"
    }

    /**
     * The property follows the plural root field octoHeatPumpBulkUpdateZoneDisplayNames, not the
     * operation name.
     */
    data class Data(val octoHeatPumpBulkUpdateZoneDisplayNames: OctoHeatPumpBulkUpdateZoneDisplayNames?) : M4.Q_2.a_2

    /**
     * Unlike the sensor mutation, the list is declared non-null here.
     */
    data class OctoHeatPumpBulkUpdateZoneDisplayNames(val transactionIds: List<TransactionId>)

    /**
     * Only the id comes back, with no zone field to tie it to a particular update.
     */
    data class TransactionId(val transactionId: String)

    companion object OperationDocument {
        fun document(): String {
            // No account number is sent; euid alone identifies the target.
            return "mutation OctoHeatPumpBulkUpdateZoneDisplayName(\$euid: ID!, \$updates: [SetZoneDisplayNameParameters]!) { octoHeatPumpBulkUpdateZoneDisplayNames(euid: \$euid, updates: \$updates) { transactionIds { transactionId } } }"
        }
    }
}
