package app.graphql.adapter

import app.account.models.GetLedgersQuery

// Adapter for GetLedgersQuery.Ledger with its agreements connection and scalar fields
object AccountAdapter2 : M4.a_2<GetLedgersQuery.Ledger> {
    override fun b(reader: Q4.f_2, customScalarAdapters: M4.C_2): GetLedgersQuery.Ledger {
        var ledgers: GetLedgersQuery.LedgersAgreements? = null
        var name: String? = null
        var number: String? = null
        var ledgerType: String? = null
        var balance: Int? = null
        var acceptsPayments: Boolean? = null
        var supportsInvoices: Boolean? = null
        var supportsStatements: Boolean? = null
        var __typename: String? = null

        // Fields are matched by name, so input order does not matter; a repeated field overwrites
        // the earlier value.
        while (true) {
            // Position here is the when index; index 0 is the "agreements" field, stored in the
            // local ledgers.
            val index = reader.c3(listOf("agreements", "name", "number", "ledgerType", "balance", "acceptsPayments", "supportsInvoices", "supportsStatements", "__typename"))
            when (index) {
                -1 -> break
                // The nested agreements object is read by EdgesAdapter2, which itself requires
                // edges.
                0 -> ledgers = M4.b_2.b(M4.b_2.d(EdgesAdapter2, false, 1, null)).b(reader, customScalarAdapters)
                1 -> name = M4.b_2.i.b(reader, customScalarAdapters)
                2 -> number = M4.b_2.i.b(reader, customScalarAdapters)
                3 -> ledgerType = M4.b_2.i.b(reader, customScalarAdapters)
                4 -> balance = M4.b_2.k.b(reader, customScalarAdapters)
                5 -> acceptsPayments = M4.b_2.l.b(reader, customScalarAdapters)
                6 -> supportsInvoices = M4.b_2.l.b(reader, customScalarAdapters)
                7 -> supportsStatements = M4.b_2.l.b(reader, customScalarAdapters)
                8 -> __typename = M4.b_2.a.b(reader, customScalarAdapters)
                else -> break
            }
        }
        // Only __typename is checked; agreements, name, number, ledgerType, balance and the three
        // Boolean flags stay null when absent.
        if (__typename == null) { M4.f_2.a(reader, "__typename") }
        return GetLedgersQuery.Ledger(agreements = ledgers, name = name, number = number, ledgerType = ledgerType, balance = balance, acceptsPayments = acceptsPayments, supportsInvoices = supportsInvoices, supportsStatements = supportsStatements, __typename = __typename)
    }

    override fun a(writer: Q4.g_2, customScalarAdapters: M4.C_2, value: GetLedgersQuery.Ledger) {
        // Keys are written in the same order as the field list in b, starting with agreements and
        // ending with __typename.
        writer.N("agreements")
        M4.b_2.b(M4.b_2.d(EdgesAdapter2, false, 1, null)).a(writer, customScalarAdapters, value.agreements)
        writer.N("name")
        M4.b_2.i.a(writer, customScalarAdapters, value.name)
        writer.N("number")
        M4.b_2.i.a(writer, customScalarAdapters, value.number)
        writer.N("ledgerType")
        M4.b_2.i.a(writer, customScalarAdapters, value.ledgerType)
        writer.N("balance")
        M4.b_2.k.a(writer, customScalarAdapters, value.balance)
        writer.N("acceptsPayments")
        M4.b_2.l.a(writer, customScalarAdapters, value.acceptsPayments)
        writer.N("supportsInvoices")
        M4.b_2.l.a(writer, customScalarAdapters, value.supportsInvoices)
        writer.N("supportsStatements")
        M4.b_2.l.a(writer, customScalarAdapters, value.supportsStatements)
        writer.N("__typename")
        M4.b_2.a.a(writer, customScalarAdapters, value.__typename)
    }
}
