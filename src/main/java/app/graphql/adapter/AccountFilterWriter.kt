package app.graphql.adapter

import app.account.models.GetPaymentSchedulesByLedgerQuery

object AccountFilterWriter {
    fun writeVariables(
        writer: Q4.g_2,
        value: GetPaymentSchedulesByLedgerQuery,
        customScalarAdapters: M4.C_2,
        withDefaultValues: Boolean
    ) {
        // All four variables are written on every call in this fixed order. The two numbers share
        // one adapter and the two flags share another.
        writer.N("accountNumber")
        M4.b_2.a.a(writer, customScalarAdapters, value.accountNumber)
        writer.N("ledgerNumber")
        M4.b_2.a.a(writer, customScalarAdapters, value.ledgerNumber)
        writer.N("includeDormant")
        M4.b_2.l.a(writer, customScalarAdapters, value.includeDormant)
        writer.N("active")
        M4.b_2.l.a(writer, customScalarAdapters, value.active)
    }
}
