/*
 * Converts the top-level data of GetPaymentSchedulesQuery to and from JSON. Its one nullable
 * field, account, is passed to PaymentSchedulesAdapter in both directions.
 */
package app.graphql.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.account.models.GetPaymentSchedulesQuery

object AccountAdapter4 : Adapter<GetPaymentSchedulesQuery.Data> {
    private val RESPONSE_NAMES = listOf("account")
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GetPaymentSchedulesQuery.Data {
        var account: GetPaymentSchedulesQuery.PaymentSchedulesAccount? = null
        // Runs once for each "account" key and stops when selectName returns no listed index. If
        // the key never appears, account stays null; if it repeats, the last value wins.
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            account = PaymentSchedulesAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        }
        return GetPaymentSchedulesQuery.Data(account = account)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetPaymentSchedulesQuery.Data
    ) {
        writer.name("account")
        // nullable() writes JSON null for a null account. obj() opens and closes the nested
        // object, because PaymentSchedulesAdapter.toJson writes only names and values.
        PaymentSchedulesAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.account)
    }
}
