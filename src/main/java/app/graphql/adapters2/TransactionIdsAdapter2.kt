/*
 * Converts the ZoneDisplayNames result of OctoHeatPumpBulkUpdateZoneDisplayNameMutation, a
 * required list of transaction id entries, between JSON and its object. Each entry is handed to
 * TransactionIdAdapter3, while this adapter handles only the list and the required check.
 */
package app.graphql.adapters2

import app.graphql.MissingFieldException
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.api.nullable
import account.tariffcodes.OctoHeatPumpBulkUpdateZoneDisplayNameMutation

object TransactionIdsAdapter2 : Adapter<OctoHeatPumpBulkUpdateZoneDisplayNameMutation.ZoneDisplayNames> {
    private val RESPONSE_FIELDS = listOf("transactionIds")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OctoHeatPumpBulkUpdateZoneDisplayNameMutation.ZoneDisplayNames {
        var transactionIds: List<OctoHeatPumpBulkUpdateZoneDisplayNameMutation.ZoneTransactionId?>? = null

        while (true) {
            when (reader.selectName(RESPONSE_FIELDS)) {
                // The array itself must be present, but its entries may be JSON null. Such entries
                // stay as null elements, and unlike in MetersAdapter nothing filters them out.
                0 -> transactionIds = list(nullable(notNull(TransactionIdAdapter3))).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // An absent list throws, while an empty array gives an empty list and passes.
        if (transactionIds == null) {
            missingField(reader, "transactionIds")
            throw MissingFieldException()
        }
        return OctoHeatPumpBulkUpdateZoneDisplayNameMutation.ZoneDisplayNames(
                transactionIds = transactionIds
        )
    }

    /**
     * Null entries are written back as JSON nulls at the same positions.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OctoHeatPumpBulkUpdateZoneDisplayNameMutation.ZoneDisplayNames) {
        writer.name("transactionIds")
        list(nullable(notNull(TransactionIdAdapter3))).toJson(writer, customScalarAdapters, value.transactionIds)
    }
}
