package app.adapters

import app.graphql.operations.GetAccountPaymentInstructionsQuery

/**
 * Wraps the edges list of payment instructions and decodes each element with NodeAdapter.
 */
object EdgesAdapter : M4.a_2<GetAccountPaymentInstructionsQuery.GetAccountPaymentInstructionsPaymentInstructions> {
    private val RESPONSE_NAMES = listOf(
        "edges"
    )

    override fun b(reader: Q4.f_2, customScalarAdapters: M4.C_2): GetAccountPaymentInstructionsQuery.GetAccountPaymentInstructionsPaymentInstructions {
        var edges: List<GetAccountPaymentInstructionsQuery.GetAccountPaymentInstructionsEdge?>? = null

        while (true) {
            when (reader.c3(RESPONSE_NAMES)) {
                // This wrapper chain must match the one in a, or a written value may not read back
                // the same way.
                0 -> edges = M4.b_2.a(M4.b_2.b(M4.b_2.d(NodeAdapter))).b(reader, customScalarAdapters)
                else -> break
            }
        }

        // If edges was never read, it goes to M4.f_2.a with its name.
        return GetAccountPaymentInstructionsQuery.GetAccountPaymentInstructionsPaymentInstructions(
            edges = edges ?: M4.f_2.a(reader, "edges")
        )
    }

    override fun a(writer: Q4.g_2, customScalarAdapters: M4.C_2, value: GetAccountPaymentInstructionsQuery.GetAccountPaymentInstructionsPaymentInstructions) {
        writer.N("edges")
        M4.b_2.a(M4.b_2.b(M4.b_2.d(NodeAdapter))).a(writer, customScalarAdapters, value.edges)
    }
}
