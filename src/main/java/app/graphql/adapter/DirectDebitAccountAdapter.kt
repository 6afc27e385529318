package app.graphql.adapter

import M4.C_2
import M4.a_2
import M4.b_2
import Q4.f_2
import Q4.g_2
import app.account.models.GetTalleTecInstructionsQuery

object DirectDebitAccountAdapter : a_2<GetTalleTecInstructionsQuery.Account> {
    /**
     * The when positions 0..2 follow this order; reordering the list without the branches would
     * assign values to the wrong fields.
     */
    private val RESPONSE_NAMES = listOf(
        "directDebitInstructions",
        "number",
        "__typename",
    )

    override fun b(reader: f_2, customScalarAdapters: C_2): GetTalleTecInstructionsQuery.Account {
        var _directDebitInstructions: GetTalleTecInstructionsQuery.DirectDebitInstructions? = null
        var _number: String? = null
        var __typename: String? = null
        while(true) {
            when(reader.c3(RESPONSE_NAMES)) {
                // directDebitInstructions is parsed by EdgesWrapperAdapter, which reads its edges
                // through EdgeWrapperAdapter.
                0 -> _directDebitInstructions = b_2.b(b_2.d(EdgesWrapperAdapter, false)).b(reader, customScalarAdapters)
                1 -> _number = b_2.i.b(reader, customScalarAdapters)
                2 -> __typename = b_2.a.b(reader, customScalarAdapters)
                else -> break
            }
        }
        // Only __typename falls back to M4.f_2.a; the other two fields stay null when the response
        // never names them.
        return GetTalleTecInstructionsQuery.Account(
            _directDebitInstructions,
            _number,
            __typename ?: M4.f_2.a(reader, "__typename")
        )
    }

    override fun a(
        writer: g_2,
        customScalarAdapters: C_2,
        value: GetTalleTecInstructionsQuery.Account,
    ) {
        writer.N("directDebitInstructions")
        b_2.b(b_2.d(EdgesWrapperAdapter, false)).a(writer, customScalarAdapters, value.directDebitInstructions)
        writer.N("number")
        b_2.i.a(writer, customScalarAdapters, value.number)
        writer.N("__typename")
        b_2.a.a(writer, customScalarAdapters, value.typename)
    }
}
