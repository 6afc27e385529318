package app.graphql.adapter

import app.account.models.GetBillingHistoryQuery

// Adapter for GetBillingHistoryQuery.Data holding the optional account
object AccountHolderAdapter : M4.a_2<GetBillingHistoryQuery.Data> {
    /**
     * Index 0 is account; any other index ends the read loop.
     */
    private val FIELD_NAMES = listOf("account")

    override fun b(reader: Q4.f_2, customScalarAdapters: M4.C_2): GetBillingHistoryQuery.Data {
        var account: GetBillingHistoryQuery.Account? = null
        while (true) {
            val index = reader.c3(FIELD_NAMES)
            when (index) {
                -1 -> break
                0 -> {
                    account = M4.b_2.b(M4.b_2.d(BillsAccountAdapter, false, 1, null)).b(reader, customScalarAdapters)
                }
                else -> break
            }
        }
        // account is not checked after the loop, so a missing account leaves Data.account null
        // rather than being passed to M4.f_2.a.
        return GetBillingHistoryQuery.Data(account = account)
    }

    override fun a(writer: Q4.g_2, customScalarAdapters: M4.C_2, value: GetBillingHistoryQuery.Data) {
        writer.N("account")
        M4.b_2.b(M4.b_2.d(BillsAccountAdapter, false, 1, null)).a(writer, customScalarAdapters, value.account)
    }
}
