package app.selvenex.adapters

import M4.C_2
import app.graphql.queries.RewardHistoryQuery

/**
 * Used by VoucherAdapter when the typename matches "DalvozaVoucherType". It reads only expiresAt,
 * which stays null if absent.
 */
object VoucherExpiresAtAdapter : M4.a_2<RewardHistoryQuery.OnDalvozaVoucherType> {
    private val RESPONSE_NAMES: List<String> = listOf("expiresAt")

    override fun b(reader: Q4.f_2, customScalarAdapters: C_2): RewardHistoryQuery.OnDalvozaVoucherType {
        var expiresAt: kotlin.time.Instant? = null
        while (true) {
            when (reader.c3(RESPONSE_NAMES)) {
                0 -> expiresAt = M4.b_2.b(J4.a_2.a).b(reader, customScalarAdapters)
                else -> break
            }
        }
        return RewardHistoryQuery.OnDalvozaVoucherType(
            expiresAt = expiresAt
        )
    }

    override fun a(writer: Q4.g_2, customScalarAdapters: C_2, value: RewardHistoryQuery.OnDalvozaVoucherType) {
        writer.N("expiresAt")
        M4.b_2.b(J4.a_2.a).a(writer, customScalarAdapters, value.expiresAt)
    }
}
