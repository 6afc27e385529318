package app.graphql.adapter

import M4.C_2
import M4.a_2
import M4.b_2
import Q4.f_2
import Q4.g_2
import app.account.models.GetTalleTecInstructionsQuery

object EdgesWrapperAdapter : a_2<GetTalleTecInstructionsQuery.DirectDebitInstructions> {
    private val RESPONSE_NAMES = listOf(
        "edges",
    )

    override fun b(reader: f_2, customScalarAdapters: C_2): GetTalleTecInstructionsQuery.DirectDebitInstructions {
        var _edges: List<GetTalleTecInstructionsQuery.Edge?>? = null
        while(true) {
            when(reader.c3(RESPONSE_NAMES)) {
                // Each list element goes through EdgeWrapperAdapter inside two wrappers, matching
                // the writer below.
                0 -> _edges = b_2.a(b_2.b(b_2.d(EdgeWrapperAdapter, false))).b(reader, customScalarAdapters)
                else -> break
            }
        }
        // edges is required here: when it is never read, it falls back to M4.f_2.a instead of
        // being left null.
        return GetTalleTecInstructionsQuery.DirectDebitInstructions(
            _edges ?: M4.f_2.a(reader, "edges")
        )
    }

    override fun a(
        writer: g_2,
        customScalarAdapters: C_2,
        value: GetTalleTecInstructionsQuery.DirectDebitInstructions,
    ) {
        writer.N("edges")
        b_2.a(b_2.b(b_2.d(EdgeWrapperAdapter, false))).a(writer, customScalarAdapters, value.edges)
    }
}
