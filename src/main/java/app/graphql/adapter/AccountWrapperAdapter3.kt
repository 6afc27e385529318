package app.graphql.adapter

import app.account.models.GetTransactionHistoryQuery.Account
import app.account.models.GetTransactionHistoryQuery.Data

/**
 * Top-level data for the transaction history query. A response without account still yields Data,
 * with account left null.
 */
object AccountWrapperAdapter3 : M4.a_2<Data> {
    private val RESPONSE_NAMES = listOf("account")

    override fun b(
        reader: Q4.f_2,
        customScalarAdapters: M4.C_2
    ): Data {
        var account: Account? = null
        while (true) {
            when (reader.c3(RESPONSE_NAMES)) {
                0 ->
                    account = M4.b_2.b(M4.b_2.d(TransactionListAdapter, false)).b(reader, customScalarAdapters)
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
        // The key goes out before its value, so these two calls must stay paired in this order.
        writer.N("account")
        M4.b_2.b(M4.b_2.d(TransactionListAdapter, false)).a(writer, customScalarAdapters, value.account)
    }
}
