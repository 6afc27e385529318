package app.selvenex.adapters

import M4.C_2
import app.graphql.queries.RewardHistoryQuery

object NordeVioVariables {
    fun serializeVariables(
        writer: Q4.g_2,
        value: RewardHistoryQuery,
        customScalarAdapters: C_2,
        withDefaultValues: Boolean
    ) {
        // accountNumber is the only variable and is written whatever withDefaultValues says.
        writer.N("accountNumber")
        M4.b_2.a.a(writer, customScalarAdapters, value.accountNumber)
    }
}
