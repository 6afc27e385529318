package account.tariffcodes

import app.graphql.adapters2.AccountUpdateWriter
import app.graphql.adapters2.BulkUpdateSensorNameAdapter
import app.graphql4.BulkUpdateSensorDisplayNameSelection
import app.energy.control.OperationInputs
import app.energy.control.SensorDisplayNameUpdate

/**
 * Editing sensor name
 */
data class OctoHeatPumpBulkUpdateSensorDisplayNameMutation(
	val accountNumber: String,
	val euid: String,
	val updates: List<SensorDisplayNameUpdate>,
) : M4.Q_2<OctoHeatPumpBulkUpdateSensorDisplayNameMutation.Data> {
    /**
     * Data is read from the response through BulkUpdateSensorNameAdapter.
     */
    override fun a(): M4.a_2<Data> {
        return M4.b_2.d(BulkUpdateSensorNameAdapter, false)
    }

    override fun b(): String {
        return "1843eb6a86a5e7ae79ef5ada41bffcafcb001c343697b9bc8c9321b02873cbb0"
    }

    override fun c(): String {
        return OperationDocument.document()
    }

    /**
     * The document declares $accountNumber, $euid and $updates, and AccountUpdateWriter supplies
     * their values from this object.
     */
    override fun d(writer: Q4.g_2, customScalarAdapters: M4.C_2, withDefaultValues: Boolean) {
        AccountUpdateWriter.writeValue(writer, this, customScalarAdapters, withDefaultValues)
    }

    override fun e(): M4.t {
        return M4.t.a_2("data", OperationInputs.mutationType).e(BulkUpdateSensorDisplayNameSelection.selections).c()
    }

    override fun f(): String {
        return "OctoHeatPumpBulkUpdateSensorDisplayName"
    }

    data class Data(val bulkUpdateSensorDisplayName: BulkUpdateSensorDisplayName?) : M4.Q_2.a_2

    /**
     * Unlike the zone mutation, transactionIds is nullable here, so handle a missing list as well
     * as an empty one.
     */
    data class BulkUpdateSensorDisplayName(val transactionIds: List<TransactionId>?)

    /**
     * Each id comes paired with its sensorCode, so results can be matched back to the updates
     * sent.
     */
    data class TransactionId(val sensorCode: String, val transactionId: String)

    companion object OperationDocument {
        fun document(): String {
            // Field names in the selection must match the data classes above, since the response
            // is read into them.
            return "mutation OctoHeatPumpBulkUpdateSensorDisplayName(\$accountNumber: String!, \$euid: ID!, \$updates: [SensorDisplayNameUpdate]!) { bulkUpdateSensorDisplayName(accountNumber: \$accountNumber, euid: \$euid, updates: \$updates) { transactionIds { sensorCode transactionId } } }"
        }
    }
}
