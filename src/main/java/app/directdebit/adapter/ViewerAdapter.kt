package app.directdebit.adapter

import app.billing.graphql.UsageDashboardLinkQuery.UsageDashboardData
import app.billing.graphql.UsageDashboardLinkQuery.Viewer

// Converts the usage dashboard query response between JSON and its Kotlin object
object ViewerAdapter : M4.a_2<UsageDashboardData> {
    private val RESPONSE_NAMES =
        listOf(
            "viewer",
        )

    // Parse JSON into Kotlin object
    override fun b(
        reader: Q4.f_2,
        customScalarAdapters: M4.C_2,
    ): UsageDashboardData {
        var viewer: Viewer? = null
        // Loop through all fields in the response
        while (true) {
            // "viewer" is the only name handled, so the first result other than 0 ends the loop.
            when (reader.c3(RESPONSE_NAMES)) {
                // Parse viewer data (nullable)
                0 -> viewer = M4.b_2.b(M4.b_2.d(AccountsResponseAdapter, false, 1, null)).b(reader, customScalarAdapters)
                else -> break
            }
        }
        // viewer is not checked. A response without it yields data whose viewer is null.
        return UsageDashboardData(
            viewer = viewer,
        )
    }

    // Convert Kotlin object back to JSON
    override fun a(
        writer: Q4.g_2,
        customScalarAdapters: M4.C_2,
        value: UsageDashboardData,
    ) {
        writer.N("viewer")
        // This must use the same wrapped AccountsResponseAdapter chain as the parse branch.
        M4.b_2.b(M4.b_2.d(AccountsResponseAdapter, false, 1, null)).a(writer, customScalarAdapters, value.viewer)
    }
}
