package app.directdebit.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.billing.graphql.UsageDashboardLinkQuery.UsageDashboardData
import app.billing.graphql.UsageDashboardLinkQuery.Viewer

// Converts the usage dashboard query response between JSON and its Kotlin object
object ViewerAdapter : Adapter<UsageDashboardData> {
    private val RESPONSE_NAMES =
        listOf(
            "viewer",
        )

    // Parse JSON into Kotlin object
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): UsageDashboardData {
        var viewer: Viewer? = null
        // Loop through all fields in the response
        while (true) {
            // "viewer" is the only name handled, so the first result other than 0 ends the loop.
            when (reader.selectName(RESPONSE_NAMES)) {
                // Parse viewer data (nullable)
                0 -> viewer = AccountsResponseAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // viewer is not checked. A response without it yields data whose viewer is null.
        return UsageDashboardData(
            viewer = viewer,
        )
    }

    // Convert Kotlin object back to JSON
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: UsageDashboardData,
    ) {
        writer.name("viewer")
        // This must use the same wrapped AccountsResponseAdapter chain as the parse branch.
        AccountsResponseAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.viewer)
    }
}
