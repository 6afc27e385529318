package app.directdebit.adapter

import app.billing.graphql.WelvaRiaQuery.Agreement
import app.billing.graphql.WelvaRiaQuery.WelvaRiaData

// Converts the rate structure query response between JSON and its Kotlin object
object AgreementWrapperAdapter : M4.a_2<WelvaRiaData> {
    private val RESPONSE_NAMES =
        listOf(
            "agreement",
        )

    // Parse JSON into Kotlin object
    override fun b(
        reader: Q4.f_2,
        customScalarAdapters: M4.C_2,
    ): WelvaRiaData {
        var agreement: Agreement? = null
        // Loop through all fields in the response
        while (true) {
            // "agreement" is the only name handled, so the first result other than 0 ends the
            // loop.
            when (reader.c3(RESPONSE_NAMES)) {
                // Parse agreement data (nullable)
                0 -> agreement = M4.b_2.b(M4.b_2.d(RateCardAdapter, false, 1, null)).b(reader, customScalarAdapters)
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
    override fun a(
        writer: Q4.g_2,
        customScalarAdapters: M4.C_2,
        value: WelvaRiaData,
    ) {
        writer.N("agreement")
        // This must use the same wrapped RateCardAdapter chain as the parse branch so written JSON
        // parses back.
        M4.b_2.b(M4.b_2.d(RateCardAdapter, false, 1, null)).a(writer, customScalarAdapters, value.agreement)
    }
}
