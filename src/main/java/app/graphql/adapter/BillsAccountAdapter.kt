package app.graphql.adapter

import app.account.models.GetBillingHistoryQuery

// Adapter for GetBillingHistoryQuery.Account with its bills connection, number and __typename
object BillsAccountAdapter : M4.a_2<GetBillingHistoryQuery.Account> {
    /**
     * Index order matters: b maps position 0 to bills, 1 to number and 2 to __typename.
     */
    private val FIELD_NAMES = listOf("bills", "number", "__typename")

    override fun b(reader: Q4.f_2, customScalarAdapters: M4.C_2): GetBillingHistoryQuery.Account {
        var bills: GetBillingHistoryQuery.Bills? = null
        var number: String? = null
        var __typename: String? = null

        while (true) {
            val index = reader.c3(FIELD_NAMES)
            // Fields are matched by name, so they may arrive in any order; a repeated field keeps
            // its last value.
            when (index) {
                -1 -> break
                0 -> bills = M4.b_2.b(M4.b_2.d(BillConnectionAdapter, false, 1, null)).b(reader, customScalarAdapters)
                1 -> number = M4.b_2.i.b(reader, customScalarAdapters)
                2 -> __typename = M4.b_2.a.b(reader, customScalarAdapters)
                else -> break
            }
        }
        // Only __typename is checked, so bills and number stay null when the response omits them.
        if (__typename == null) { M4.f_2.a(reader, "__typename") }
        return GetBillingHistoryQuery.Account(bills = bills, number = number, __typename = __typename)
    }

    override fun a(writer: Q4.g_2, customScalarAdapters: M4.C_2, value: GetBillingHistoryQuery.Account) {
        writer.N("bills"); M4.b_2.b(M4.b_2.d(BillConnectionAdapter, false, 1, null)).a(writer, customScalarAdapters, value.bills)
        writer.N("number"); M4.b_2.i.a(writer, customScalarAdapters, value.number)
        writer.N("__typename"); M4.b_2.a.a(writer, customScalarAdapters, value.__typename)
    }
}
