/*
 * Maps the Urls object nested under the AccountType fragment, which UrlsWrapperAdapter reads and
 * writes through its nullable urls field. Only __typename is required. usageDashboard stays null
 * when it is absent or null in the JSON.
 */
package app.directdebit.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import app.billing.graphql.UsageDashboardLinkQuery.Urls

// Converts the account URLs between JSON and their Kotlin object
object UrlsAdapter : Adapter<Urls> {
    /**
     * Indices from selectName refer to these positions, so the when branches must follow this
     * order.
     */
    private val RESPONSE_NAMES =
        listOf(
            "__typename",
            "usageDashboard",
        )

    // Parse JSON into Kotlin object
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): Urls {
        var typename: String? = null
        var usageDashboard: String? = null
        // Reading stops when selectName returns an index outside the list and the else branch
        // breaks the loop.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Parse __typename field (GraphQL internal field)
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                // Parse usage dashboard URL (nullable)
                1 -> usageDashboard = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // missingField throws, so Urls is only built with a non-null typename. For example, an
        // object holding just "usageDashboard": null fails here.
        if (typename == null) {
            missingField(reader, "__typename")
        }
        return Urls(
            __typename = typename,
            usageDashboard = usageDashboard,
        )
    }

    // Convert Kotlin object back to JSON
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Urls,
    ) {
        // Both fields are always written, in RESPONSE_NAMES order. A null usageDashboard is
        // written as explicit JSON null.
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        writer.name("usageDashboard")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.usageDashboard)
    }
}
