package app.graphql.adapter

import M4.C_2
import M4.a_2
import M4.b_2
import Q4.f_2
import Q4.g_2
import app.account.models.GetRequestRefundQuery

object RefundAccountWrapperAdapter : a_2<GetRequestRefundQuery.Data> {
    private val RESPONSE_NAMES = listOf(
        "account",
    )

    /**
     * Reads only account; any other c3 result ends the loop, and Data gets null if account never
     * appeared.
     */
    override fun b(reader: f_2, customScalarAdapters: C_2): GetRequestRefundQuery.Data {
        var _account: GetRequestRefundQuery.Account? = null
        while(true) {
            when(reader.c3(RESPONSE_NAMES)) {
                0 -> _account = b_2.b(b_2.d(RefundAccountAdapter, false)).b(reader, customScalarAdapters)
                else -> break
            }
        }
        return GetRequestRefundQuery.Data(
            _account
        )
    }

    override fun a(
        writer: g_2,
        customScalarAdapters: C_2,
        value: GetRequestRefundQuery.Data,
    ) {
        writer.N("account")
        b_2.b(b_2.d(RefundAccountAdapter, false)).a(writer, customScalarAdapters, value.account)
    }
}
