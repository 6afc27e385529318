package app.directdebit.adapter

import app.billing.graphql.UsageDashboardLinkQuery.OnAccountType
import app.billing.graphql.UsageDashboardLinkQuery.Urls

// Converts the AccountType fragment between JSON and its Kotlin object
object UrlsWrapperAdapter : M4.a_2<OnAccountType> {
    private val RESPONSE_NAMES =
        listOf(
            "urls",
        )

    // Parse JSON into Kotlin object
    override fun b(
        reader: Q4.f_2,
        customScalarAdapters: M4.C_2,
    ): OnAccountType {
        var urls: Urls? = null
        // Loop through all fields in the response
        while (true) {
            // This is reached from AccountAdapter after the account's own fields. "urls" is the
            // only name handled here.
            when (reader.c3(RESPONSE_NAMES)) {
                // Parse URLs object (nullable)
                0 -> urls = M4.b_2.b(M4.b_2.d(UrlsAdapter, false, 1, null)).b(reader, customScalarAdapters)
                else -> break
            }
        }
        // There are no required fields. A missing urls leaves it null inside a non-null
        // OnAccountType.
        return OnAccountType(
            urls = urls,
        )
    }

    // Convert Kotlin object back to JSON
    override fun a(
        writer: Q4.g_2,
        customScalarAdapters: M4.C_2,
        value: OnAccountType,
    ) {
        writer.N("urls")
        // This is called by AccountAdapter only when onAccountType is non-null.
        M4.b_2.b(M4.b_2.d(UrlsAdapter, false, 1, null)).a(writer, customScalarAdapters, value.urls)
    }
}
