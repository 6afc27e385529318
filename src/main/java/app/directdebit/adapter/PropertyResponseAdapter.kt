package app.directdebit.adapter

import app.billing.graphql.GetProductAgreementsForPropertyQuery.GetProductAgreementsForPropertyData
import app.billing.graphql.GetProductAgreementsForPropertyQuery.Property

// Converts the property query response between JSON and its Kotlin object
object PropertyResponseAdapter : M4.a_2<GetProductAgreementsForPropertyData> {
    private val RESPONSE_NAMES =
        listOf(
            "property",
        )

    // Parse JSON into Kotlin object
    override fun b(
        reader: Q4.f_2,
        customScalarAdapters: M4.C_2,
    ): GetProductAgreementsForPropertyData {
        var property: Property? = null
        // Loop through all fields in the response
        while (true) {
            // "property" is the only name handled, so the first result other than 0 ends the loop.
            when (reader.c3(RESPONSE_NAMES)) {
                // Parse property data
                0 -> property = M4.b_2.b(M4.b_2.d(PropertyAdapter, false, 1, null)).b(reader, customScalarAdapters)
                else -> break
            }
        }
        // There is no required-field check here. A response without "property" yields data whose
        // property is null.
        return GetProductAgreementsForPropertyData(
            property = property,
        )
    }

    // Convert Kotlin object back to JSON
    override fun a(
        writer: Q4.g_2,
        customScalarAdapters: M4.C_2,
        value: GetProductAgreementsForPropertyData,
    ) {
        writer.N("property")
        // This must use the same wrapped PropertyAdapter chain as the parse branch so written JSON
        // parses back.
        M4.b_2.b(M4.b_2.d(PropertyAdapter, false, 1, null)).a(writer, customScalarAdapters, value.property)
    }
}
