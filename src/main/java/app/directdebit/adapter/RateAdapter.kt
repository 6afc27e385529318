package app.directdebit.adapter

import app.billing.graphql.WelvaRiaQuery.Rate

// Converts a rate between JSON and its Kotlin object
object RateAdapter : M4.a_2<Rate> {
    /**
     * Branch numbers in b follow this order: label 0, bandCategory 1, rateIncludingTax 2,
     * touBucketName 3, __typename 4.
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
    override fun b(
        reader: Q4.f_2,
        customScalarAdapters: M4.C_2,
    ): Rate {
        var label: String? = null
        var bandCategory: String? = null
        // This is nullable only so that a missing rate value can be detected after the loop.
        var rateIncludingTax: Double? = null
        var touBucketName: String? = null
        var typename: String? = null
        while (true) {
            when (reader.c3(RESPONSE_NAMES)) {
                // Parse rate label (required)
                0 -> label = M4.b_2.a.b(reader, customScalarAdapters)
                // Parse band category (required)
                1 -> bandCategory = M4.b_2.a.b(reader, customScalarAdapters)
                // Parse rate including tax (required double)
                2 -> rateIncludingTax = M4.b_2.c.b(reader, customScalarAdapters)
                // Parse time-of-use bucket name (required)
                3 -> touBucketName = M4.b_2.a.b(reader, customScalarAdapters)
                // Parse __typename field (GraphQL internal field)
                4 -> typename = M4.b_2.a.b(reader, customScalarAdapters)
                else -> break
            }
        }
        // All five fields are required. A rate missing any of them reaches one of these checks.
        if (label == null) {
            M4.f_2.a(reader, "label")
        }
        if (bandCategory == null) {
            M4.f_2.a(reader, "bandCategory")
        }
        if (rateIncludingTax == null) {
            M4.f_2.a(reader, "rateIncludingTax")
        }
        if (touBucketName == null) {
            M4.f_2.a(reader, "touBucketName")
        }
        if (typename == null) {
            M4.f_2.a(reader, "__typename")
        }
        return Rate(
            label = label,
            bandCategory = bandCategory,
            rateIncludingTax = rateIncludingTax,
            touBucketName = touBucketName,
            typename = typename,
        )
    }

    // Convert Kotlin object back to JSON
    override fun a(
        writer: Q4.g_2,
        customScalarAdapters: M4.C_2,
        value: Rate,
    ) {
        writer.N("label")
        M4.b_2.a.a(writer, customScalarAdapters, value.label)
        writer.N("bandCategory")
        M4.b_2.a.a(writer, customScalarAdapters, value.bandCategory)
        writer.N("rateIncludingTax")
        // rateIncludingTax goes through the same numeric adapter as its parse branch, not the
        // string adapter the other fields use.
        M4.b_2.c.a(writer, customScalarAdapters, value.rateIncludingTax)
        writer.N("touBucketName")
        M4.b_2.a.a(writer, customScalarAdapters, value.touBucketName)
        writer.N("__typename")
        M4.b_2.a.a(writer, customScalarAdapters, value.typename)
    }
}
