/*
 * Sends one GraphQL mutation that renames several sensors of a device on an account and gets back
 * a transaction id per sensor. Apollo takes the operation text from the companion document(),
 * writes the three constructor properties as variables through AccountUpdateWriter, and parses the
 * reply with BulkUpdateSensorNameAdapter into the nested data classes below. The constructor
 * properties map one to one to $accountNumber, $euid and $updates in that text.
 */
package account.tariffcodes

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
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
) : Mutation<OctoHeatPumpBulkUpdateSensorDisplayNameMutation.BulkUpdateSensorDisplayNameResponseData> {
    override fun adapter(): Adapter<BulkUpdateSensorDisplayNameResponseData> {
        return BulkUpdateSensorNameAdapter.obj()
    }

    override fun id(): String {
        // Fixed operation identifier handed to Apollo as it stands; it is not computed from
        // document(), so the two are separate values.
        return "1843eb6a86a5e7ae79ef5ada41bffcafcb001c343697b9bc8c9321b02873cbb0"
    }

    override fun document(): String {
        return OperationDocument.document()
    }

    /**
     * Apollo calls this while building the request body; withDefaultValues and the scalar adapters
     * are passed through unchanged.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        AccountUpdateWriter.writeValue(writer, this, customScalarAdapters, withDefaultValues)
    }

    override fun rootField(): CompiledField {
        return CompiledField.Builder("data", OperationInputs.mutationType).selections(BulkUpdateSensorDisplayNameSelection.selections).build()
    }

    override fun name(): String {
        return "OctoHeatPumpBulkUpdateSensorDisplayName"
    }

    /**
     * Null when the reply has no bulkUpdateSensorDisplayName object; transactionIds and each of
     * its entries may also be null, so every level needs a check.
     */
    data class BulkUpdateSensorDisplayNameResponseData(val bulkUpdateSensorDisplayName: BulkUpdateSensorDisplayNameList?) : Mutation.Data

    data class BulkUpdateSensorDisplayNameList(val transactionIds: List<SensorTransactionId?>?)

    /**
     * Pairs each sensorCode with its transactionId, so a result can be matched to its sensor
     * without relying on list order.
     */
    data class SensorTransactionId(val sensorCode: String, val transactionId: String)

    companion object OperationDocument {
        fun document(): String {
            // $euid is declared ID! although the property is a Kotlin String, and $updates is a
            // required list whose entries may be null; an empty list still meets the non-null
            // rule.
            return "mutation OctoHeatPumpBulkUpdateSensorDisplayName(\$accountNumber: String!, \$euid: ID!, \$updates: [SensorDisplayNameUpdate]!) { bulkUpdateSensorDisplayName(accountNumber: \$accountNumber, euid: \$euid, updates: \$updates) { transactionIds { sensorCode transactionId } } }"
        }
    }
}
