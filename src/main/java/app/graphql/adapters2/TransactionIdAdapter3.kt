/*
 * Reads and writes one entry of the transactionIds list in
 * OctoHeatPumpBulkUpdateZoneDisplayNameMutation. TransactionIdsAdapter2 applies it to each
 * non-null array element.
 */
package app.graphql.adapters2

import app.graphql.MissingFieldException
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import account.tariffcodes.OctoHeatPumpBulkUpdateZoneDisplayNameMutation

object TransactionIdAdapter3 : Adapter<OctoHeatPumpBulkUpdateZoneDisplayNameMutation.ZoneTransactionId> {
    private val RESPONSE_FIELDS = listOf("transactionId")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OctoHeatPumpBulkUpdateZoneDisplayNameMutation.ZoneTransactionId {
        var transactionId: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_FIELDS)) {
                // The id goes through stringAdapter here, rather than the nullable adapter that
                // TransactionAdapter uses.
                0 -> transactionId = stringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // transactionId is required. An entry without it throws, and the exception propagates out
        // of TransactionIdsAdapter2's list parsing as well.
        if (transactionId == null) {
            missingField(reader, "transactionId")
            throw MissingFieldException()
        }
        return OctoHeatPumpBulkUpdateZoneDisplayNameMutation.ZoneTransactionId(
                transactionId = transactionId
        )
    }

    /**
     * The caller must have opened the entry's object before this writes the single name/value
     * pair.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OctoHeatPumpBulkUpdateZoneDisplayNameMutation.ZoneTransactionId) {
        writer.name("transactionId")
        stringAdapter.toJson(writer, customScalarAdapters, value.transactionId)
    }
}
