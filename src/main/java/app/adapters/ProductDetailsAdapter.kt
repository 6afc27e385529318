package app.adapters

import app.graphql.operations.GetProductAgreementsForPropertyQuery

/**
 * Holds the fields shared by the two product typenames that ProductAdapter matches. ProductAdapter
 * calls b only after reader.L().
 */
object ProductDetailsAdapter : M4.a_2<GetProductAgreementsForPropertyQuery.OnProductInterface> {
    private val RESPONSE_NAMES = listOf(
        "displayName",
        "params"
    )

    override fun b(
        reader: Q4.f_2,
        customScalarAdapters: M4.C_2
    ): GetProductAgreementsForPropertyQuery.OnProductInterface {
        var displayName: String? = null
        var params: Any? = null

        while (true) {
            when (reader.c3(RESPONSE_NAMES)) {
                0 -> displayName = M4.b_2.a.b(reader, customScalarAdapters)
                // params is declared Any?, so it holds whatever M4.b_2.m yields; nothing here
                // inspects it.
                1 -> params = M4.b_2.m.b(reader, customScalarAdapters)
                else -> break
            }
        }

        // If displayName was never read, it goes to M4.f_2.a with its name; params can stay null.
        return GetProductAgreementsForPropertyQuery.OnProductInterface(
            displayName = displayName
                ?: M4.f_2.a(reader, "displayName"),
            params = params
        )
    }

    override fun a(
        writer: Q4.g_2,
        customScalarAdapters: M4.C_2,
        value: GetProductAgreementsForPropertyQuery.OnProductInterface
    ) {
        writer.N("displayName")
        M4.b_2.a.a(writer, customScalarAdapters, value.displayName)
        writer.N("params")
        M4.b_2.m.a(writer, customScalarAdapters, value.params)
    }
}
