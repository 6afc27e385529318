/*
 * Gets the recommended payment figures for one account. The accountNumber property is written as
 * the single $accountNumber variable, and the reply is parsed into Data, LivePaymentAdequacy and
 * RecommendedPayment. Every level of the reply may be null, so a caller must step through each one
 * before reading a figure.
 */
package account.tariffcodes

import app.energy.control.QueryFields
import app.graphql.adapters2.AccountNumberInputSerializer
import app.graphql.adapters2.LivePaymentAdequacyAdapter
import app.graphql4.LivePaymentAdequacyQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

/**
 * Equality and hashing come from accountNumber alone.
 */
data class GetLivePaymentAdequacyQuery(val accountNumber: String) : Query<GetLivePaymentAdequacyQuery.Data> {
    override fun adapter(): Adapter<Data> {
        // LivePaymentAdequacyAdapter, wrapped by obj(), must yield this file's Data classes.
        return LivePaymentAdequacyAdapter.obj()
    }

    override fun document(): String {
        return QueryDocument.document()
    }

    override fun id(): String {
        // A fixed id that stays the same when the document text changes.
        return "262bfcc21e82d3b6d9189e16d7d901e14b5cf1a686f33612a19ebc7ad1d8bb44"
    }

    override fun name(): String {
        return "GetLivePaymentAdequacy"
    }

    override fun rootField(): CompiledField {
        return CompiledField.Builder(
            "data",
            QueryFields.type
        ).selections(LivePaymentAdequacyQuery.selections).build()
    }

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        // Writes the non-null accountNumber for the String! variable.
        AccountNumberInputSerializer.toJson(writer, this, customScalarAdapters, withDefaultValues)
    }

    companion object QueryDocument {
        /**
         * The selection asks only for adjustment, ongoing and total under recommendedPayment.
         */
        fun document(): String =
            "query GetLivePaymentAdequacy(\$accountNumber: String!) { livePaymentAdequacy(accountNumber: \$accountNumber) { recommendedPayment { adjustment ongoing total } } }"
    }

    data class Data(val livePaymentAdequacy: LivePaymentAdequacy?) : Query.Data

    data class LivePaymentAdequacy(val recommendedPayment: RecommendedPayment?)

    /**
     * The three figures are separate nullable Ints, and total is not computed from the other two
     * here.
     */
    data class RecommendedPayment(val adjustment: Int?, val ongoing: Int?, val total: Int?)
}
