package app.graphql.adapter

import app.account.models.GetBillQuery
import app.account.screens.LabelEnumAdapter

/**
 * Writes the bill query variables. billType goes through LabelEnumAdapter, not the adapter used
 * for the two id fields.
 */
object BillPaymentVariablesWriter {
    fun writeVariables(
        writer: Q4.g_2,
        value: GetBillQuery,
        customScalarAdapters: M4.C_2,
        withDefaultValues: Boolean
    ) {
        writer.N("accountNumber")
        M4.b_2.a.a(writer, customScalarAdapters, value.accountNumber)
        writer.N("billId")
        M4.b_2.a.a(writer, customScalarAdapters, value.billId)
        writer.N("billType")
        LabelEnumAdapter.a(writer, customScalarAdapters, value.billType)
    }
}
