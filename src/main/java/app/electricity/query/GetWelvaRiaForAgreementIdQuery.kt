/*
 * Builds the GraphQL query that reads an account's agreements, picked by an agreement id, with the
 * total applicable rate of each, in the form the Apollo runtime runs. It carries two variables,
 * accountNumber and agreementId, which are written by AgreementInputAdapter. The reply is parsed
 * through AccountAdapter into Data. rootField() uses the AccountBillingQuery selections. The
 * document text comes from the RateQueryDocument companion.
 */
package app.electricity.query

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import app.api.adapters.AccountAdapter
import app.api.adapters.AgreementInputAdapter
import app.graphql.schema.QueryType
import app.query.AccountBillingQuery

data class GetWelvaRiaForAgreementIdQuery(
    val accountNumber: String,
    val agreementId: String,
) : Query<GetWelvaRiaForAgreementIdQuery.Data> {

    data class Data(
        val account: Account?,
    ) : Query.Data

    data class Account(
        val agreements: List<Agreement?>?,
        val number: String?,
        val __typename: String,
    ) {
        /**
         * Null agreements are removed, and a missing list stays null: [a, null] gives [a].
         */
        fun copyAgreements(): List<Agreement?>? = agreements?.let { (it).filterNotNull() }
    }

    /**
     * totalApplicableRate is nullable, so a reply with no rate still parses.
     */
    data class Agreement(
        val totalApplicableRate: Double?,
        val id: String,
        val __typename: String,
    )

    /**
     * Literal identifier returned for this operation.
     */
    override fun id(): String = "58789d3205d476b8cd9c576e4117f8a2c65a830e7fe3cc6d515471215fca8e5f"

    override fun name(): String = "GetWelvaRiaForAgreementId"

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        // Both variables are read from this query object by the adapter.
        AgreementInputAdapter.write(writer, this, customScalarAdapters, withDefaultValues)
    }

    override fun rootField(): CompiledField = CompiledField.Builder("data", QueryType.type)
        .selections(AccountBillingQuery.selections)
        .build()

    override fun document(): String = RateQueryDocument.document

    override fun adapter(): Adapter<Data> =
        AccountAdapter.obj()

    companion object RateQueryDocument {
        // includeSubscriptionFees is fixed to true in the text and is not a variable, so callers
        // cannot change it. The escaped \$ marks the two GraphQL variables.
        val document
            get() = "query GetWelvaRiaForAgreementId(\$accountNumber: String!, \$agreementId: ID!) { account(accountNumber: \$accountNumber) { agreements(id: \$agreementId) { totalApplicableRate(includeSubscriptionFees: true) id __typename } number __typename } }"
    }
}
