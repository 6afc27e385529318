package app.directdebit.adapter

import app.billing.graphql.UsageDashboardLinkQuery.Urls

// Converts the account URLs between JSON and their Kotlin object
object UrlsAdapter : M4.a_2<Urls> {
    /**
     * __typename comes first here, so it is branch 0 and usageDashboard is branch 1.
     */
    private val RESPONSE_NAMES =
        listOf(
            "__typename",
            "usageDashboard",
        )

    // Parse JSON into Kotlin object
    override fun b(
        reader: Q4.f_2,
        customScalarAdapters: M4.C_2,
    ): Urls {
        var typename: String? = null
        var usageDashboard: String? = null
        while (true) {
            when (reader.c3(RESPONSE_NAMES)) {
                // Parse __typename field (GraphQL internal field)
                0 -> typename = M4.b_2.a.b(reader, customScalarAdapters)
                // Parse usage dashboard URL (nullable)
                1 -> usageDashboard = M4.b_2.i.b(reader, customScalarAdapters)
                else -> break
            }
        }
        // Only __typename is required. A null or absent usageDashboard still yields a Urls object.
        if (typename == null) {
            M4.f_2.a(reader, "__typename")
        }
        return Urls(
            typename = typename,
            usageDashboard = usageDashboard,
        )
    }

    // Convert Kotlin object back to JSON
    override fun a(
        writer: Q4.g_2,
        customScalarAdapters: M4.C_2,
        value: Urls,
    ) {
        writer.N("__typename")
        M4.b_2.a.a(writer, customScalarAdapters, value.typename)
        writer.N("usageDashboard")
        // usageDashboard uses the same nullable string adapter as its parse branch.
        M4.b_2.i.a(writer, customScalarAdapters, value.usageDashboard)
    }
}
