/*
 * Describes a GraphQL query for the live payment adequacy of one account, keyed by accountNumber,
 * as an Apollo Query. The operation text, root field and response adapter are built once in the
 * companion object and shared by every instance. The overrides only hand these to the Apollo
 * runtime, and writing the variables is passed on to QuerySerializer.
 */
package energy.octopus.prirelin.graphql.generated.oegb

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import unnamed.AdapterFactory
import unnamed.DataAdapter
import unnamed.DataSelections
import unnamed.DataType
import unnamed.QuerySerializer

data class GetLivePaymentAdequacyQuery(
    val accountNumber: String
) : Query<GetLivePaymentAdequacyQuery.Data> {

    data class Data(
        val livePaymentAdequacy: LivePaymentAdequacy?
    ) : Query.Data

    /**
     * Both this object and recommendedPayment are nullable, so callers must handle a response
     * where either level is absent.
     */
    data class LivePaymentAdequacy(
        val __typename: String,
        val recommendedPayment: RecommendedPayment?
    )

    /**
     * adjustment, ongoing and total are each nullable Ints, so a missing amount arrives as null
     * rather than 0.
     */
    data class RecommendedPayment(
        val __typename: String,
        val adjustment: Int?,
        val ongoing: Int?,
        val total: Int?
    )

    companion object {
        private val ROOT_FIELD = CompiledField.Builder("data", DataType.type())
            .selections(
                DataSelections.selections()
            )
            .build()

        /**
         * The backslash before each dollar stops Kotlin string templating, so the server receives
         * the literal $accountNumber variable.
         */
        fun operationDocument(): String =
            "query GetLivePaymentAdequacy(\$accountNumber: String!) { livePaymentAdequacy(accountNumber: \$accountNumber) { __typename recommendedPayment { __typename adjustment ongoing total } } }"

        private val ADAPTER: Adapter<GetLivePaymentAdequacyQuery.Data> =
            AdapterFactory.cached(
                DataAdapter
            )
    }

    override fun adapter(): Adapter<GetLivePaymentAdequacyQuery.Data> = ADAPTER

    /**
     * A fixed string returned for every instance, whatever the accountNumber.
     */
    override fun id(): String = "fe05a7b1ca05790d9bb614c4c011377be12bc352de70677737a7332af24f0878"

    override fun name(): String = "GetLivePaymentAdequacy"

    override fun rootField(): CompiledField = ROOT_FIELD

    override fun document(): String = operationDocument()

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        QuerySerializer.serialize(writer, this, customScalarAdapters, withDefaultValues)
    }
}
