package app.energy.graphql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import app.graphql.adapter2.AccountNumberInputAdapter
import app.graphql.adapter2.FendaDexSpinsAdapter
import graphql.queries.FendaDexSelections
import app.graphql2.QueryOperation

data class GetWoFNumberOfSpinsQuery(val accountNumber: String) : Query<GetWoFNumberOfSpinsQuery.Data> {
    // Response adapter for Data
    override fun adapter(): Adapter<Data> = FendaDexSpinsAdapter.obj()

    // Document id
    override fun id(): String = QUERY_DOCUMENT_ID

    // Document text
    override fun document(): String = QUERY_DOCUMENT

    // Operation name
    override fun name(): String = "GetWoFNumberOfSpins"

    // Writes the operation variables
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        (AccountNumberInputAdapter).serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
    }

    // Root "data" field with its selections
    override fun rootField(): CompiledField = CompiledField.Builder(
        "data",
        QueryOperation.type
    ).selections(
        FendaDexSelections.selections
    ).build()

    /**
     * fendaDexSpins is non-null, but each fuel and its available count may be null, and a
     * null count is not the same as zero.
     */
    data class Data(val fendaDexSpins: FendaDexSpins) : Query.Data

    data class Electricity(
        val available: Int?
    )

    data class Gas(
        val available: Int?
    )

    data class FendaDexSpins(
        val electricity: Electricity?,
        val gas: Gas?
    )
    companion object {
        /**
         * $accountNumber is declared String!, which is why accountNumber is a non-null property;
         * changing either means changing the other and QUERY_DOCUMENT_ID.
         */
        val QUERY_DOCUMENT: String
            get() = "query GetWoFNumberOfSpins(\$accountNumber: String!) { fendaDexSpins(accountNumber: \$accountNumber) { electricity { available } gas { available } } }"
        const val QUERY_DOCUMENT_ID: String = "95e31b2498e464e3b8465851d8f05df8608acde8c51083ef164b0a62254b3bc3"
    }
}
