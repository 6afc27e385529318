package app.directdebit.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.billing.graphql.GetProductAgreementsForPropertyQuery.Data as GetProductAgreementsForPropertyData
import app.billing.graphql.GetProductAgreementsForPropertyQuery.Property

// Converts the property query response between JSON and its Kotlin object
object PropertyResponseAdapter : Adapter<GetProductAgreementsForPropertyData> {
    private val RESPONSE_NAMES =
        listOf(
            "property",
        )

    // Parse JSON into Kotlin object
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): GetProductAgreementsForPropertyData {
        var property: Property? = null
        // Loop through all fields in the response
        while (true) {
            // "property" is the only name handled, so the first result other than 0 ends the loop.
            when (reader.selectName(RESPONSE_NAMES)) {
                // Parse property data
                0 -> property = PropertyAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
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
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetProductAgreementsForPropertyData,
    ) {
        writer.name("property")
        // This must use the same wrapped PropertyAdapter chain as the parse branch so written JSON
        // parses back.
        PropertyAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.property)
    }
}
