package app.graphql.adapter

import app.account.models.GetTransactionHistoryQuery.Consumption
import app.account.models.GetTransactionHistoryQuery.OnCharge

/**
 * The Charge fragment of a transaction node. TransactionAdapter calls it on the same object after
 * resetting the reader.
 */
object ConsumptionAdapter : M4.a_2<OnCharge> {
    private val RESPONSE_NAMES = listOf("consumption")

    override fun b(
        reader: Q4.f_2,
        customScalarAdapters: M4.C_2
    ): OnCharge {
        var consumption: Consumption? = null
        while (true) {
            when (reader.c3(RESPONSE_NAMES)) {
                0 -> {
                    consumption = M4.b_2.b(M4.b_2.d(PeriodAdapter, false)).b(reader, customScalarAdapters)
                }
                else -> break
            }
        }
        return OnCharge(
            consumption = consumption
        )
    }

    override fun a(
        writer: Q4.g_2,
        customScalarAdapters: M4.C_2,
        value: OnCharge
    ) {
        // Written into the caller's object, so the key must not clash with the node's own fields.
        writer.N("consumption")
        M4.b_2.b(M4.b_2.d(PeriodAdapter, false)).a(writer, customScalarAdapters, value.consumption)
    }
}
