package app.directdebit.adapter

import app.billing.graphql.UsageDashboardLinkQuery.Account
import app.billing.graphql.UsageDashboardLinkQuery.OnAccountType

// Converts an account between JSON and its Kotlin object
object AccountAdapter : M4.a_2<Account> {
    /**
     * Only the account's own fields are listed. The fragment's urls are read after the loop by
     * UrlsWrapperAdapter.
     */
    private val RESPONSE_NAMES =
        listOf(
            "__typename",
            "number",
        )

    // Parse JSON into Kotlin object, including the AccountType fragment
    override fun b(
        reader: Q4.f_2,
        customScalarAdapters: M4.C_2,
    ): Account {
        var __typename: String? = null
        var number: String? = null
        var onAccountType: OnAccountType? = null
        while (true) {
            when (reader.c3(RESPONSE_NAMES)) {
                // Parse __typename, used for the AccountType type condition
                0 -> __typename = M4.b_2.a.b(reader, customScalarAdapters)
                // Parse account number
                1 -> number = M4.b_2.i.b(reader, customScalarAdapters)
                else -> break
            }
        }
        // This uses error(), which throws IllegalStateException, rather than the missing-field
        // call used elsewhere. The type condition below needs the name.
        if (__typename == null) error("__typename was not found")
        // When this condition is false, onAccountType stays null and no urls are read.
        if (M4.n_2.b(M4.n_2.f("AccountType"), customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
            reader.L()
            // Parse dashboard URLs if this is an AccountType
            onAccountType = UrlsWrapperAdapter.b(reader, customScalarAdapters)
        }
        return Account(
            __typename = __typename,
            number = number,
            onAccountType = onAccountType,
        )
    }

    // Convert Kotlin object back to JSON
    override fun a(
        writer: Q4.g_2,
        customScalarAdapters: M4.C_2,
        value: Account,
    ) {
        writer.N("__typename")
        M4.b_2.a.a(writer, customScalarAdapters, value.__typename)
        writer.N("number")
        M4.b_2.i.a(writer, customScalarAdapters, value.number)
        // UrlsWrapperAdapter is not called without the fragment, so no urls field is written for
        // such accounts.
        if (value.onAccountType != null) {
            UrlsWrapperAdapter.a(writer, customScalarAdapters, value.onAccountType)
        }
    }
}
