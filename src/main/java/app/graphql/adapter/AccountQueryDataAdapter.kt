/*
 * Converts GetBillQuery's Data, which holds a single nullable account, to and from JSON. The
 * nested account object is passed to BillAdapter, wrapped by obj() for the object braces and by
 * nullable() for JSON null. fromJson collects keys in a loop until selectName yields no listed
 * index, and toJson writes the one key back.
 */
package app.graphql.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.account.models.GetBillQuery.Account
import app.account.models.GetBillQuery.Data

object AccountQueryDataAdapter : Adapter<Data> {
    private val RESPONSE_NAMES = listOf("account")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): Data {
        var account: Account? = null
        while (true) {
            // Index 0 is the position of "account" in RESPONSE_NAMES; any other result ends the
            // loop.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 ->
                    account = BillAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // If the key never appeared, account is still null and Data is built with null.
        return Data(account)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Data
    ) {
        writer.name("account")
        BillAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.account)
    }
}
