package app.graphql.adapter

import app.account.models.GetLedgersQuery.Ledger
import app.account.models.GetLedgersQuery.LedgersAccount

/**
 * Ledgers of an account. Only __typename is required, while ledgers and number may be absent.
 */
object LedgerAccountAdapter : M4.a_2<LedgersAccount> {
    private val RESPONSE_NAMES = listOf("ledgers", "number", "__typename")

    override fun b(
        reader: Q4.f_2,
        customScalarAdapters: M4.C_2
    ): LedgersAccount {
        var ledgers: List<Ledger?>? = null
        var number: String? = null
        var typename: String? = null
        while (true) {
            when (reader.c3(RESPONSE_NAMES)) {
                // Both the list and each entry may be null. An empty list stays empty.
                0 -> ledgers = M4.b_2.b(M4.b_2.a(M4.b_2.b(M4.b_2.d(AccountAdapter2, false)))).b(reader, customScalarAdapters)
                1 -> number = M4.b_2.i.b(reader, customScalarAdapters)
                2 -> typename = M4.b_2.a.b(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing __typename fails the read even after ledgers and number were parsed.
        return LedgersAccount(
            ledgers = ledgers,
            number = number,
            typename = typename ?: throw M4.f_2.a(reader, "__typename")
        )
    }

    override fun a(
        writer: Q4.g_2,
        customScalarAdapters: M4.C_2,
        value: LedgersAccount
    ) {
        writer.N("ledgers")
        M4.b_2.b(M4.b_2.a(M4.b_2.b(M4.b_2.d(AccountAdapter2, false)))).a(writer, customScalarAdapters, value.ledgers)
        writer.N("number")
        M4.b_2.i.a(writer, customScalarAdapters, value.number)
        writer.N("__typename")
        M4.b_2.a.a(writer, customScalarAdapters, value.typename)
    }
}
