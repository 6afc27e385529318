package app.directdebit.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.billing.graphql.WelvaRiaQuery.Agreement
import app.billing.graphql.WelvaRiaQuery.WelvaRiaData

// Converts the rate structure query response between JSON and its Kotlin object
object AgreementWrapperAdapter : Adapter<WelvaRiaData> {
    private val RESPONSE_NAMES =
        listOf(
            "agreement",
        )

    // Parse JSON into Kotlin object
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): WelvaRiaData {
        var agreement: Agreement? = null
        // Loop through all fields in the response
        while (true) {
            // "agreement" is the only name handled, so the first result other than 0 ends the
            // loop.
            when (reader.selectName(RESPONSE_NAMES)) {
                // Parse agreement data (nullable)
                0 -> agreement = RateCardAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // agreement is not checked. A response without it yields WelvaRiaData with a null
        // agreement.
        return WelvaRiaData(
            agreement = agreement,
        )
    }

    // Convert Kotlin object back to JSON
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: WelvaRiaData,
    ) {
        writer.name("agreement")
        // This must use the same wrapped RateCardAdapter chain as the parse branch so written JSON
        // parses back.
        RateCardAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.agreement)
    }
}
