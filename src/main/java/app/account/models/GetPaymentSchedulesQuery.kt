package app.account.models

import M4.C_2
import M4.Z_2
import M4.a_2
import M4.b_2
import Q4.g_2
import app.account.queries.PaymentSchedulesQuery
import app.action.model.PaymentSchedulesEdges
import app.banking.QuerySchema
import app.graphql.adapter.AccountAdapter4
import app.graphql.adapter.AccountNumberFragmentSerializer

/**
 * Fetches one account's payment schedules. accountNumber fills the required $accountNumber
 * variable (String!), so it is non-null here too.
 */
data class GetPaymentSchedulesQuery(
    val accountNumber: String,
) : Z_2<GetPaymentSchedulesQuery.Data> {
    override fun a(): a_2<Data> = b_2.d(
        AccountAdapter4,
        false,
        1,
        null,
    )

    override fun b(): String =
        "44ce4a20d9722bea21bab7a511a5a58526b237e7548f7b507ce11d47ffe11613"

    override fun c(): String = query

    override fun d(
        writer: g_2,
        customScalarAdapters: C_2,
        withDefaultValues: Boolean,
    ) = AccountNumberFragmentSerializer.writeAccountNumber(
        writer = writer,
        customScalarAdapters = customScalarAdapters,
        value = this,
        withDefaultValues = withDefaultValues,
    )

    override fun e(): M4.t = M4.t.a_2("data", QuerySchema.queryType).e(
        PaymentSchedulesQuery.selections,
    ).c()

    /**
     * Must match the operation name declared inside query.
     */
    override fun f(): String = "GetPaymentSchedules"

    companion object {
        /**
         * The ...paymentSchedulesEdges spread only resolves because the fragment is defined in
         * this same string, so rename both together. At most 10 active, non-dormant schedules are
         * requested.
         */
        @Suppress("ktlint")
        val query: String
            get() =
                "query GetPaymentSchedules(\$accountNumber: String!) { account(accountNumber: \$accountNumber) { " +
                    "paymentSchedules(first: 10, includeDormant: false, active: true) { __typename ...paymentSchedulesEdges }" +
                    " number __typename } }  fragment paymentSchedulesEdges on PaymentScheduleConnectionTypeConnection { edges { node { id paymentAmount paymentDay paymentFrequency paymentFrequencyMultiplier validTo validFrom isVariablePaymentAmount isPaymentHoliday reason totalDebtAmount paymentAdequacyAdjustment scheduleType __typename } } }"
    }

    /**
     * account is nullable, so callers must handle a response with no account.
     */
    data class Data constructor(
        val account: Account?,
    ) : Z_2.a_2

    data class PaymentSchedules constructor(
        val __typename: String,
        val paymentSchedulesEdges: PaymentSchedulesEdges,
    )

    data class Account constructor(
        val paymentSchedules: PaymentSchedules?,
        val number: String?,
        val __typename: String,
    )
}
