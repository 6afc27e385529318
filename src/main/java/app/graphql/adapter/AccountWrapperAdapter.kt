package app.graphql.adapter

import M4.C_2
import M4.a_2
import M4.b_2
import Q4.f_2
import Q4.g_2
import app.account.models.GetTalleTecInstructionsQuery

/**
 * Holds the single account field, read and written through the same wrapped
 * DirectDebitAccountAdapter.
 */
object AccountWrapperAdapter : a_2<GetTalleTecInstructionsQuery.Data> {
    private val RESPONSE_NAMES = listOf(
        "account",
    )

    override fun b(reader: f_2, customScalarAdapters: C_2): GetTalleTecInstructionsQuery.Data {
        var _account: GetTalleTecInstructionsQuery.Account? = null
        while(true) {
            when(reader.c3(RESPONSE_NAMES)) {
                0 -> _account = b_2.b(b_2.d(DirectDebitAccountAdapter, false)).b(reader, customScalarAdapters)
                else -> break
            }
        }
        // Unknown keys end the loop, and account has no fallback, so Data may hold null.
        return GetTalleTecInstructionsQuery.Data(
            _account
        )
    }

    override fun a(
        writer: g_2,
        customScalarAdapters: C_2,
        value: GetTalleTecInstructionsQuery.Data,
    ) {
        writer.N("account")
        b_2.b(b_2.d(DirectDebitAccountAdapter, false)).a(writer, customScalarAdapters, value.account)
    }
}
