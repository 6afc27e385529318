package app.energy.graphql

import M4.C_2
import M4.Z_2
import M4.d
import app.graphql.adapter2.AccountNumberInputAdapter
import app.graphql.adapter2.FendaDexSpinsAdapter
import graphql.queries.FendaDexSelections
import app.graphql2.QueryOperation

data class GetWoFNumberOfSpinsQuery(val accountNumber: String) : Z_2<GetWoFNumberOfSpinsQuery.Data> {
    // Response adapter for Data
    override fun a(): M4.a_2<Data> = FendaDexSpinsAdapter.d()

    // Document id
    override fun b(): String = QUERY_DOCUMENT_ID

    // Document text
    override fun c(): String = QUERY_DOCUMENT

    // Operation name
    override fun f(): String = "GetWoFNumberOfSpins"

    // Writes the operation variables
    override fun d(writer: Q4.g_2, customScalarAdapters: C_2, withDefaultValues: Boolean) {
        (AccountNumberInputAdapter).serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
    }

    // Root "data" field with its selections
    override fun e(): M4.t = M4.t.a_2(
        "data",
        QueryOperation.type
    ).e(
        FendaDexSelections.selections
    ).c()

    /**
     * fendaDexSpins is non-null, but each fuel and its available count may be null, and a
     * null count is not the same as zero.
     */
    data class Data(val fendaDexSpins: FendaDexSpins) : Z_2.a_2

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
