/*
 * Maps a single Rate from the rates array of WelvaRiaQuery; RateCardAdapter calls it once per
 * element. All five fields are required. fromJson gathers them in the order the JSON sends them,
 * then throws through missingField for the first absent one, checked in declaration order. toJson
 * writes them back in RESPONSE_NAMES order.
 */
package app.directdebit.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.DoubleAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import app.billing.graphql.WelvaRiaQuery.Rate

// Converts a rate between JSON and its Kotlin object
object RateAdapter : Adapter<Rate> {
    /**
     * Each position is the index selectName returns, so it must stay aligned with the when
     * branches in fromJson.
     */
    private val RESPONSE_NAMES =
        listOf(
            "label",
            "bandCategory",
            "rateIncludingTax",
            "touBucketName",
            "__typename",
        )

    // Parse JSON into Kotlin object
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): Rate {
        var label: String? = null
        var bandCategory: String? = null
        // DoubleAdapter fills this, so a JSON number such as 0.25 becomes the Double 0.25. No
        // rounding or scaling happens in this adapter.
        var rateIncludingTax: Double? = null
        var touBucketName: String? = null
        var typename: String? = null
        // Reading this rate ends when selectName returns an index outside 0 to 4, through the else
        // branch.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Parse rate label (required)
                0 -> label = StringAdapter.fromJson(reader, customScalarAdapters)
                // Parse band category (required)
                1 -> bandCategory = StringAdapter.fromJson(reader, customScalarAdapters)
                // Parse rate including tax (required double)
                2 -> rateIncludingTax = DoubleAdapter.fromJson(reader, customScalarAdapters)
                // Parse time-of-use bucket name (required)
                3 -> touBucketName = StringAdapter.fromJson(reader, customScalarAdapters)
                // Parse __typename field (GraphQL internal field)
                4 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The checks run in this order and missingField throws. So an object lacking both label
        // and touBucketName reports only label.
        if (label == null) {
            missingField(reader, "label")
        }
        if (bandCategory == null) {
            missingField(reader, "bandCategory")
        }
        if (rateIncludingTax == null) {
            missingField(reader, "rateIncludingTax")
        }
        if (touBucketName == null) {
            missingField(reader, "touBucketName")
        }
        if (typename == null) {
            missingField(reader, "__typename")
        }
        // Every field was checked above, so each argument here is non-null.
        return Rate(
            label = label,
            bandCategory = bandCategory,
            rateIncludingTax = rateIncludingTax,
            touBucketName = touBucketName,
            __typename = typename,
        )
    }

    // Convert Kotlin object back to JSON
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Rate,
    ) {
        // None of these writes is wrapped in nullable(). Each field goes out as a plain value in
        // the same order as RESPONSE_NAMES.
        writer.name("label")
        StringAdapter.toJson(writer, customScalarAdapters, value.label)
        writer.name("bandCategory")
        StringAdapter.toJson(writer, customScalarAdapters, value.bandCategory)
        writer.name("rateIncludingTax")
        // rateIncludingTax is written as a JSON number through DoubleAdapter, matching how
        // fromJson reads it.
        DoubleAdapter.toJson(writer, customScalarAdapters, value.rateIncludingTax)
        writer.name("touBucketName")
        StringAdapter.toJson(writer, customScalarAdapters, value.touBucketName)
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
}
