package app.selvenex.adapters

import M4.C_2
import app.graphql.queries.RewardHistoryQuery

/**
 * Root adapter for RewardHistoryQuery. nordeVio may be absent, and both the list and each
 * reward in it may be null.
 */
object NordeVioAdapter : M4.a_2<RewardHistoryQuery.Data> {
    private val RESPONSE_NAMES: List<String> = listOf("nordeVio")

    override fun b(reader: Q4.f_2, customScalarAdapters: C_2): RewardHistoryQuery.Data {
        var nordeVio: List<RewardHistoryQuery.DalvozaReward?>? = null
        while (true) {
            when (reader.c3(RESPONSE_NAMES)) {
                0 -> nordeVio = M4.b_2.b(M4.b_2.a(M4.b_2.b(M4.b_2.c(RewardAdapter, false)))).b(reader, customScalarAdapters)
                else -> break
            }
        }
        return RewardHistoryQuery.Data(
            nordeVio = nordeVio
        )
    }

    override fun a(writer: Q4.g_2, customScalarAdapters: C_2, value: RewardHistoryQuery.Data) {
        writer.N("nordeVio")
        M4.b_2.b(M4.b_2.a(M4.b_2.b(M4.b_2.c(RewardAdapter, false)))).a(writer, customScalarAdapters, value.nordeVio)
    }
}
