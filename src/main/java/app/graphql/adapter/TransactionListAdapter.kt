/*
 * Converts GetTransactionHistoryQuery.Account (the import aliases BillingInput) between JSON and
 * the model: an optional transactions page, an optional account number and the required
 * __typename. The transactions object is delegated to PaginatedEdgesAdapter as a nested object.
 */
package app.graphql.adapter

import app.account.models.BillingInput as GetTransactionHistoryQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.account.models.number
import app.account.models.transactions
import app.account.models.typename

object TransactionListAdapter : Adapter<GetTransactionHistoryQuery.Account> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTransactionHistoryQuery.Account {
        var transactions: GetTransactionHistoryQuery.Transactions? = null
        var number: String? = null
        // The local keeps the JSON name __typename, but the model property is typename; the two
        // are joined in the constructor call below and in toJson.
        var __typename: String? = null
        while (true) {
            when (reader.selectName(responseNames)) {
                // nullable() lets transactions be JSON null or absent without error.
                0 -> transactions = PaginatedEdgesAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                1 -> number = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // __typename is required: a missing key makes missingField throw, naming the JSON key
        // rather than the property.
        return GetTransactionHistoryQuery.Account(
            transactions = transactions,
            number = number,
            typename = __typename ?: missingField(reader, "__typename")
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: GetTransactionHistoryQuery.Account,
    ) {
        writer.name("transactions")
        PaginatedEdgesAdapter.obj().nullable().toJson(writer, customScalarAdapters,
            value.transactions)
        writer.name("number")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.number)
        // The key stays "__typename" even though the value comes from the typename property;
        // writing "typename" would break reading it back, since responseNames lists "__typename".
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
    }

    private val responseNames: List<String> = listOf(
        "transactions",
        "number",
        "__typename"
    )
}
