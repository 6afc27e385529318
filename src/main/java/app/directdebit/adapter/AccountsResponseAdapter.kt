package app.directdebit.adapter

import M4.C_2
import M4.a
import M4.a_2
import M4.b
import M4.c
import Q4.f_2
import Q4.g_2
import app.billing.graphql.GetDirectDebitAccountsQuery

/** Reads and writes the viewer's id and accounts. */
object AccountsResponseAdapter : a_2<GetDirectDebitAccountsQuery.Viewer> {
    /**
     * Positions must match the when branches below: index 0 reads id and index 1 reads accounts.
     */
    private val RESPONSE_NAMES = listOf("id", "accounts")

    override fun b(
        reader: f_2,
        customScalarAdapters: C_2,
    ): GetDirectDebitAccountsQuery.Viewer {
        // Both start null, so a field absent from the response keeps null; accounts stays null,
        // not empty.
        var id: String? = null
        var accounts: List<GetDirectDebitAccountsQuery.Account?>? = null

        while (true) {
            when (reader.c3(RESPONSE_NAMES)) {
                0 -> id = a.b(reader, customScalarAdapters)
                // Buffered account objects, as a nullable list of nullable entries
                1 -> accounts = AccountAdapter.c(true).b().a().b().b(reader, customScalarAdapters)
                else -> break
            }
        }
        // id has no null fallback; if it was never read, a(reader, "id") runs instead.
        return GetDirectDebitAccountsQuery.Viewer(
            id = id ?: a(reader, "id"),
            accounts = accounts,
        )
    }

    override fun a(
        writer: g_2,
        customScalarAdapters: C_2,
        value: GetDirectDebitAccountsQuery.Viewer,
    ) {
        writer.N("id")
        a.a(writer, customScalarAdapters, value.id)
        writer.N("accounts")
        AccountAdapter.c(true).b().a().b().a(writer, customScalarAdapters, value.accounts)
    }
}
