/*
 * Reads and writes the Account object of UsageDashboardLinkQuery, where the AccountType fragment
 * shares the same JSON object as the common fields. fromJson first reads __typename and number. If
 * the typename matches AccountType, it rewinds and passes the same object to UrlsWrapperAdapter.
 * toJson writes the common fields, then lets UrlsWrapperAdapter append its own fields to the same
 * object.
 */
package app.directdebit.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.possibleTypes
import app.billing.graphql.UsageDashboardLinkQuery.Account
import app.billing.graphql.UsageDashboardLinkQuery.OnAccountType

// Converts an account between JSON and its Kotlin object
object AccountAdapter : Adapter<Account> {
    /**
     * Each position is the index selectName returns, so it must match the when branches below.
     * urls is left out because the fragment pass reads it.
     */
    private val RESPONSE_NAMES =
        listOf(
            "__typename",
            "number",
        )

    // Parse JSON into Kotlin object, including the AccountType fragment
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): Account {
        var __typename: String? = null
        var number: String? = null
        var onAccountType: OnAccountType? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Parse __typename, used for the AccountType type condition
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                // Parse account number
                1 -> number = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The fragment check depends on __typename, so it is required here. error throws
        // IllegalStateException, not the missingField exception the other adapters use.
        if (__typename == null) error("__typename was not found")
        // possibleTypes matches when __typename is in its set. So "AccountType" yields an
        // OnAccountType, and any other typename leaves onAccountType null.
        if (possibleTypes("AccountType").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            // The loop has already consumed the object and skipped urls. rewind moves back to the
            // object's start so UrlsWrapperAdapter can select it.
            reader.rewind()
            // Parse dashboard URLs if this is an AccountType
            onAccountType = UrlsWrapperAdapter.fromJson(reader, customScalarAdapters)
        }
        return Account(
            __typename = __typename,
            number = number,
            onAccountType = onAccountType,
        )
    }

    // Convert Kotlin object back to JSON
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Account,
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        writer.name("number")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.number)
        // The fragment writes urls straight into this object with no name of its own, so a null
        // fragment omits urls instead of writing JSON null.
        if (value.onAccountType != null) {
            UrlsWrapperAdapter.toJson(writer, customScalarAdapters, value.onAccountType)
        }
    }
}
