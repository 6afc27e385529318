package app.selvenex.adapters

import M4.C_2
import app.graphql.queries.RewardHistoryQuery

/**
 * Used by VoucherAdapter when the typename matches "ShoptopusVoucherType". It reads only code,
 * which stays null when absent.
 */
object ShoptopusVoucherAdapter : M4.a_2<RewardHistoryQuery.OnShoptopusVoucherType> {
    private val RESPONSE_NAMES: List<String> = listOf("code")

    override fun b(reader: Q4.f_2, customScalarAdapters: C_2): RewardHistoryQuery.OnShoptopusVoucherType {
        var code: String? = null

        while (true) {
            when (reader.c3(RESPONSE_NAMES)) {
                0 -> code = M4.b_2.i.b(reader, customScalarAdapters)
                else -> break
            }
        }

        return RewardHistoryQuery.OnShoptopusVoucherType(
            code = code
        )
    }

    override fun a(writer: Q4.g_2, customScalarAdapters: C_2, value: RewardHistoryQuery.OnShoptopusVoucherType) {
        writer.N("code")
        M4.b_2.i.a(writer, customScalarAdapters, value.code)
    }
}
