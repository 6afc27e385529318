/*
 * Maps the Agreement of WelvaRiaQuery: a required rates array, each element handled by
 * RateAdapter, plus an optional id. AgreementWrapperAdapter calls it through obj().nullable(), so
 * on that path a JSON null agreement never reaches fromJson.
 */
package app.directdebit.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import app.billing.graphql.WelvaRiaQuery.Agreement
import app.billing.graphql.WelvaRiaQuery.Rate

// Converts an agreement with its rates between JSON and its Kotlin object
object RateCardAdapter : Adapter<Agreement> {
    /**
     * Positions are the selectName indices matched by the when branches; keep both in the same
     * order.
     */
    private val RESPONSE_NAMES =
        listOf(
            "rates",
            "id",
            "__typename",
        )

    // Parse JSON into Kotlin object
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): Agreement {
        // Locals start null. Only rates and typename are checked after the loop, so id may stay
        // null.
        var rates: kotlin.collections.List<Rate>? = null
        var id: String? = null
        var typename: String? = null
        // The loop ends once selectName gives an index outside the list and the else branch runs.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Parse rates list (required)
                0 -> rates = RateAdapter.obj().list().fromJson(reader, customScalarAdapters)
                // Parse agreement ID (nullable)
                1 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // Parse __typename field (GraphQL internal field)
                2 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // rates must be present but may be empty: [] gives an Agreement with no rates. An absent
        // rates throws before a missing __typename would be reported.
        if (rates == null) {
            missingField(reader, "rates")
        }
        if (typename == null) {
            missingField(reader, "__typename")
        }
        return Agreement(
            rates = rates,
            id = id,
            __typename = typename,
        )
    }

    // Convert Kotlin object back to JSON
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Agreement,
    ) {
        // rates is written as an array with one RateAdapter object per element. id is written as
        // JSON null when absent.
        writer.name("rates")
        RateAdapter.obj().list().toJson(writer, customScalarAdapters, value.rates)
        writer.name("id")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
}
