package app.graphql.adapter

import app.account.models.GetBillQuery.Account
import app.account.models.GetBillQuery.Data

/**
 * Top-level data for the bill query. An absent account leaves it null rather than failing the
 * read.
 */
object AccountQueryDataAdapter : M4.a_2<Data> {
    private val RESPONSE_NAMES = listOf("account")

    override fun b(
        reader: Q4.f_2,
        customScalarAdapters: M4.C_2
    ): Data {
        var account: Account? = null
        while (true) {
            // The loop only ends through the else branch, so every listed name needs its own
            // numbered case.
            when (reader.c3(RESPONSE_NAMES)) {
                0 ->
                    account = M4.b_2.b(M4.b_2.d(BillAdapter, false)).b(reader, customScalarAdapters)
                else -> break
            }
        }
        return Data(account)
    }

    override fun a(
        writer: Q4.g_2,
        customScalarAdapters: M4.C_2,
        value: Data
    ) {
        writer.N("account")
        M4.b_2.b(M4.b_2.d(BillAdapter, false)).a(writer, customScalarAdapters, value.account)
    }
}
