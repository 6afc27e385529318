package app.directdebit.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.billing.graphql.UsageDashboardLinkQuery.OnAccountType
import app.billing.graphql.UsageDashboardLinkQuery.Urls

// Converts the AccountType fragment between JSON and its Kotlin object
object UrlsWrapperAdapter : Adapter<OnAccountType> {
    private val RESPONSE_NAMES =
        listOf(
            "urls",
        )

    // Parse JSON into Kotlin object
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): OnAccountType {
        var urls: Urls? = null
        // Loop through all fields in the response
        while (true) {
            // This is reached from AccountAdapter after the account's own fields. "urls" is the
            // only name handled here.
            when (reader.selectName(RESPONSE_NAMES)) {
                // Parse URLs object (nullable)
                0 -> urls = UrlsAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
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
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: OnAccountType,
    ) {
        writer.name("urls")
        // This is called by AccountAdapter only when onAccountType is non-null.
        UrlsAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.urls)
    }
}
