package app.graphql.adapter

import app.account.models.GetLedgersQuery

// Adapter for GetLedgersQuery.GetLedgersData holding the optional account
object AccountWrapperAdapter4 : M4.a_2<GetLedgersQuery.GetLedgersData> {
    override fun b(reader: Q4.f_2, customScalarAdapters: M4.C_2): GetLedgersQuery.GetLedgersData {
        var account: GetLedgersQuery.LedgersAccount? = null

        while (true) {
            // Only account is recognised; every other index ends the loop.
            val index = reader.c3(listOf("account"))
            when (index) {
                -1 -> break
                // account is not checked after the loop, so a response without it yields
                // GetLedgersData with account null.
                0 -> account = M4.b_2.b(M4.b_2.d(LedgerAccountAdapter, false, 1, null)).b(reader, customScalarAdapters)
                else -> break
            }
        }
        return GetLedgersQuery.GetLedgersData(account = account)
    }

    override fun a(writer: Q4.g_2, customScalarAdapters: M4.C_2, value: GetLedgersQuery.GetLedgersData) {
        writer.N("account")
        M4.b_2.b(M4.b_2.d(LedgerAccountAdapter, false, 1, null)).a(writer, customScalarAdapters, value.account)
    }
}
