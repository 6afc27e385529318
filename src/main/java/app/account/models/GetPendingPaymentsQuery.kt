/*
 * Defines a GraphQL query that loads up to five payments with PENDING status for one account,
 * together with the account's number. It supplies Apollo with the query text, an operation id, a
 * writer for the single accountNumber variable, compiled selections and a response adapter. The
 * response is held as PendingPaymentsData, then PendingPaymentsAccount, then PendingPayments, then
 * a list of edges that each wrap an optional PendingPaymentNode.
 */
package app.account.models

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import app.account.queries.PendingPaymentsQuery
import app.banking.AccountPaymentStatusOptions
import app.banking.AccountPaymentTransactionTypeChoices
import app.banking.QuerySchema
import app.graphql.adapter.AccountFieldAdapter
import app.graphql.adapter.AccountNumberQueryInputWriter

data class GetPendingPaymentsQuery(
    val accountNumber: String,
) : Query<GetPendingPaymentsQuery.PendingPaymentsData> {
    /**
     * AccountFieldAdapter, wrapped as an object adapter, builds PendingPaymentsData from the
     * response.
     */
    override fun adapter(): Adapter<PendingPaymentsData> = AccountFieldAdapter.obj()

    override fun id(): String =
        "005a9847686a7391c92384a460851883b0620c91b7ee83f381190dc24bd7042c"

    override fun document(): String = query

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) = AccountNumberQueryInputWriter.toJson(
        writer = writer,
        customScalarAdapters = customScalarAdapters,
        value = this,
        withDefaultValues = withDefaultValues,
    )

    override fun rootField(): CompiledField = CompiledField.Builder("data", QuerySchema.queryType).selections(
        PendingPaymentsQuery.selections,
    ).build()

    override fun name(): String = "GetPendingPayments"

    companion object {
        /**
         * The limit of 5 and the PENDING status filter are fixed in the text, so accountNumber is
         * the only input.
         */
        @Suppress("ktlint")
        val query: String
            get() =
                "query GetPendingPayments(\$accountNumber: String!) { account(accountNumber: \$accountNumber) { " +
                    "payments(first: 5, status: PENDING) { edges { node { id amount paymentDate status transactionType } } } number __typename } }"
    }

    /**
     * account is null when the response carries no account object.
     */
    data class PendingPaymentsData constructor(
        val account: PendingPaymentsAccount?,
    ) : Query.Data

    /**
     * amount is a Long, paymentDate is a kotlinx LocalDate with no time part, and status and
     * transactionType are nullable enum types.
     */
    data class PendingPaymentNode constructor(
        val id: String,
        val amount: Long,
        val paymentDate: kotlinx.datetime.LocalDate,
        val status: AccountPaymentStatusOptions?,
        val transactionType: AccountPaymentTransactionTypeChoices?,
    )

    data class PendingPaymentEdge constructor(
        val node: PendingPaymentNode?,
    )

    /**
     * Entries in edges may be null.
     */
    data class PendingPayments constructor(
        val edges: List<PendingPaymentEdge?>,
    ) {
        /**
         * Drops null edges and builds a new list on each access, so [e1, null, e2] gives [e1, e2].
         */
        val edgesCopy: List<PendingPaymentEdge>
            get() = (edges).filterNotNull()
    }

    data class PendingPaymentsAccount constructor(
        val payments: PendingPayments?,
        val number: String?,
        val __typename: String,
    )
}
