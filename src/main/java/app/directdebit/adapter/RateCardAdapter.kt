package app.directdebit.adapter

import app.billing.graphql.WelvaRiaQuery.Agreement
import app.billing.graphql.WelvaRiaQuery.Rate

// Converts an agreement with its rates between JSON and its Kotlin object
object RateCardAdapter : M4.a_2<Agreement> {
    /**
     * Branch numbers in b follow this order: rates 0, id 1, __typename 2.
     */
    private val RESPONSE_NAMES =
        listOf(
            "rates",
            "id",
            "__typename",
        )

    // Parse JSON into Kotlin object
    override fun b(
        reader: Q4.f_2,
        customScalarAdapters: M4.C_2,
    ): Agreement {
        var rates: kotlin.collections.List<Rate>? = null
        var id: String? = null
        var typename: String? = null
        while (true) {
            when (reader.c3(RESPONSE_NAMES)) {
                // Parse rates list (required)
                0 -> rates = M4.b_2.a(M4.b_2.d(RateAdapter, false, 1, null)).b(reader, customScalarAdapters)
                // Parse agreement ID (nullable)
                1 -> id = M4.b_2.i.b(reader, customScalarAdapters)
                // Parse __typename field (GraphQL internal field)
                2 -> typename = M4.b_2.a.b(reader, customScalarAdapters)
                else -> break
            }
        }
        // rates and __typename are required, and id may stay null. An empty rates list passes,
        // since only null is tested.
        if (rates == null) {
            M4.f_2.a(reader, "rates")
        }
        if (typename == null) {
            M4.f_2.a(reader, "__typename")
        }
        return Agreement(
            rates = rates,
            id = id,
            typename = typename,
        )
    }

    // Convert Kotlin object back to JSON
    override fun a(
        writer: Q4.g_2,
        customScalarAdapters: M4.C_2,
        value: Agreement,
    ) {
        writer.N("rates")
        // Rates are written in list order, each through RateAdapter.
        M4.b_2.a(M4.b_2.d(RateAdapter, false, 1, null)).a(writer, customScalarAdapters, value.rates)
        writer.N("id")
        M4.b_2.i.a(writer, customScalarAdapters, value.id)
        writer.N("__typename")
        M4.b_2.a.a(writer, customScalarAdapters, value.typename)
    }
}
