/*
 * Reads and writes the top-level data of the meter-consents query, which holds one optional
 * account object that AccountDataAdapter handles.
 */
package adapters3

import app.agreements.GetMeterConsentsQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object AccountHolderAdapter : Adapter<GetMeterConsentsQuery.Data> {
    private val RESPONSE_FIELDS: List<String> = listOf(
        "account"
    )

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GetMeterConsentsQuery.Data {
        var account: GetMeterConsentsQuery.Account? = null
        while (true) {
            when (reader.selectName(RESPONSE_FIELDS)) {
                // obj() lets AccountDataAdapter see the account's fields inside their own JSON
                // object. nullable() turns a JSON null into a null account rather than an error.
                0 -> account = AccountDataAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // When the input has no "account" key, the result is still built, with account left null.
        return GetMeterConsentsQuery.Data(
            account = account
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetMeterConsentsQuery.Data
    ) {
        writer.name("account")
        AccountDataAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.account)
    }
}
