package app.quabeno.graphql

import M4.C_2
import M4.a_2
import M4.b_2
import Q4.f_2
import Q4.g_2
import app.brinovel.LordeRioStatusQuery

object LordeRioStatusAdapter : a_2<LordeRioStatusQuery.LordeRioStatusData> {
    override fun b(reader: f_2, customScalarAdapters: C_2): LordeRioStatusQuery.LordeRioStatusData {
        // Stays null when the response has no "lordeRioStatus" field; unlike the nested adapters,
        // there is no fallback call.
        var lordeRioStatus: List<LordeRioStatusQuery.LordeRioStatus?>? = null

        while (reader.c3(RESPONSE_NAMES) == 0) {
            lordeRioStatus = b_2.b(b_2.a(b_2.b(b_2.d(LordeRioStatus))))
                .b(reader, customScalarAdapters)
        }

        return LordeRioStatusQuery.LordeRioStatusData(
            lordeRioStatus = lordeRioStatus
        )
    }

    override fun a(writer: g_2, customScalarAdapters: C_2, value: LordeRioStatusQuery.LordeRioStatusData) {
        writer.N("lordeRioStatus")
        // Must use the same wrapper chain as the reader so written data reads back in the same
        // shape.
        b_2.b(b_2.a(b_2.b(b_2.d(LordeRioStatus))))
            .a(writer, customScalarAdapters, value.lordeRioStatus)
    }

    private val RESPONSE_NAMES = listOf("lordeRioStatus")
}
