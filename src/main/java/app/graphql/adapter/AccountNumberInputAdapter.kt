/*
 * Writes the accountNumber of a GetRequestRefundQuery value (an import alias of DirectSource) as
 * one string field into a JSON object the caller has already opened; nothing is read back.
 */
package app.graphql.adapter

import app.account.models.DirectSource as GetRequestRefundQuery
import app.account.models.accountNumber
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter

object AccountNumberInputAdapter {
    fun writeAccountNumberInput(
        writer: JsonWriter,
        value: GetRequestRefundQuery,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        writer.name("accountNumber")
        StringAdapter.toJson(writer, customScalarAdapters, value.accountNumber)
    }
}
