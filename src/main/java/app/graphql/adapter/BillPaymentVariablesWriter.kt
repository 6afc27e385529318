/*
 * Writes GetBillQuery's operation variables as three named JSON fields: accountNumber and billId
 * as plain strings, and billType through LabelEnumAdapter.
 */
package app.graphql.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import app.account.models.GetBillQuery
import app.account.screens.LabelEnumAdapter

object BillPaymentVariablesWriter {
    fun writeVariables(
        writer: JsonWriter,
        value: GetBillQuery,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        // Each name() call must be followed by exactly one value write before the next name(), so
        // the pairs stay in step.
        writer.name("accountNumber")
        StringAdapter.toJson(writer, customScalarAdapters, value.accountNumber)
        writer.name("billId")
        StringAdapter.toJson(writer, customScalarAdapters, value.billId)
        writer.name("billType")
        LabelEnumAdapter.toJson(writer, customScalarAdapters, value.billType)
    }
}
