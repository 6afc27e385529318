package app.account.models

import M4.C_2
import M4.Z_2
import M4.a_2
import M4.b_2
import Q4.g_2
import app.account.queries.PendingPaymentsQuery
import app.banking.AccountPaymentStatusOptions
import app.banking.AccountPaymentTransactionTypeChoices
import app.banking.QuerySchema
import app.graphql.adapter.AccountFieldAdapter
import app.graphql.adapter.AccountNumberQueryInputWriter

/**
 * Lists pending payments for one account. accountNumber fills the required $accountNumber variable
 * (String!), so it is non-null here too.
 */
data class GetPendingPaymentsQuery(
    val accountNumber: String,
) : Z_2<GetPendingPaymentsQuery.Data> {
    override fun a(): a_2<Data> = b_2.d(
        AccountFieldAdapter,
        false,
        1,
        null,
    )

    override fun b(): String =
        "005a9847686a7391c92384a460851883b0620c91b7ee83f381190dc24bd7042c"

    override fun c(): String = query

    override fun d(
        writer: g_2,
        customScalarAdapters: C_2,
        withDefaultValues: Boolean,
    ) = AccountNumberQueryInputWriter.toJson(
        writer = writer,
        customScalarAdapters = customScalarAdapters,
        value = this,
        withDefaultValues = withDefaultValues,
    )

    override fun e(): M4.t = M4.t.a_2("data", QuerySchema.queryType).e(
        PendingPaymentsQuery.selections,
    ).c()

    /**
     * Must match the operation name declared inside query.
     */
    override fun f(): String = "GetPendingPayments"

    companion object {
        /**
         * Only the first 5 payments with status PENDING are requested, so any further pending
         * payments are not returned. The getter builds the string again on each read.
         */
        @Suppress("ktlint")
        val query: String
            get() =
                "query GetPendingPayments(\$accountNumber: String!) { account(accountNumber: \$accountNumber) { " +
                    "payments(first: 5, status: PENDING) { edges { node { id amount paymentDate status transactionType } } } number __typename } }"
    }

    data class Data constructor(
        val account: Account?,
    ) : Z_2.a_2

    /**
     * status and transactionType are nullable, so a payment can arrive without either.
     */
    data class Node constructor(
        val id: String,
        val amount: Long,
        val paymentDate: kotlinx.datetime.LocalDate,
        val status: AccountPaymentStatusOptions?,
        val transactionType: AccountPaymentTransactionTypeChoices?,
    )

    /**
     * node is nullable, so an edge can carry no payment.
     */
    data class Edge constructor(
        val node: Node?,
    )

    data class Payments constructor(
        val edges: List<Edge>,
    ) {
        val edgesCopy: List<Edge>
            get() = (edges).filterNotNull()
    }

    data class Account constructor(
        val payments: Payments?,
        val number: String?,
        val __typename: String,
    )
}
