/*
 * Maps BillingInput's Data, which holds one nullable account, to and from JSON. The account object
 * itself goes to TransactionListAdapter, with obj() adding the object framing and nullable()
 * accepting JSON null.
 */
package app.graphql.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.account.models.BillingInput.Account
import app.account.models.BillingInput.Data
import app.account.models.account

object AccountWrapperAdapter3 : Adapter<Data> {
    private val RESPONSE_NAMES = listOf("account")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): Data {
        var account: Account? = null
        while (true) {
            // selectName gives 0 only for "account"; any other result stops the read, and an
            // absent key leaves account null.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 ->
                    account = TransactionListAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return Data(account)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Data
    ) {
        // The key is written even when account is null, so the output then carries an explicit
        // JSON null.
        writer.name("account")
        TransactionListAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.account)
    }
}
