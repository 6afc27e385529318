/*
 * Defines a GraphQL query that loads, for one account number, up to ten active, non-dormant
 * payment schedules together with the account's number. Apollo gets from it the query text, a
 * fixed operation id, a variable writer, compiled selections and a response adapter. The nested
 * data classes follow the response's shape: Data holds PaymentSchedulesAccount, which holds
 * PaymentSchedules, whose edges sit in a PaymentSchedulesEdges fragment object.
 */
package app.account.models

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import app.account.queries.PaymentSchedulesQuery
import app.action.model.PaymentSchedulesEdges
import app.banking.QuerySchema
import app.graphql.adapter.AccountAdapter4
import app.graphql.adapter.AccountNumberFragmentSerializer

data class GetPaymentSchedulesQuery(
    val accountNumber: String,
) : Query<GetPaymentSchedulesQuery.Data> {
    /**
     * The response JSON is parsed by AccountAdapter4, wrapped as an object adapter, into the Data
     * tree below.
     */
    override fun adapter(): Adapter<Data> = AccountAdapter4.obj()

    override fun id(): String =
        "44ce4a20d9722bea21bab7a511a5a58526b237e7548f7b507ce11d47ffe11613"

    override fun document(): String = query

    /**
     * accountNumber is the only variable, and it is written by a shared serializer that receives
     * this query as its value.
     */
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) = AccountNumberFragmentSerializer.writeAccountNumber(
        writer = writer,
        customScalarAdapters = customScalarAdapters,
        value = this,
        withDefaultValues = withDefaultValues,
    )

    /**
     * Gives the same selection set in compiled form, rooted at the schema's query type.
     */
    override fun rootField(): CompiledField = CompiledField.Builder("data", QuerySchema.queryType).selections(
        PaymentSchedulesQuery.selections,
    ).build()

    override fun name(): String = "GetPaymentSchedules"

    companion object {
        /**
         * Page size 10, includeDormant false and active true are literals, so only accountNumber
         * changes between requests; the fragment spread resolves against the fragment definition
         * appended to the same string.
         */
        @Suppress("ktlint")
        val query: String
            get() =
                "query GetPaymentSchedules(\$accountNumber: String!) { account(accountNumber: \$accountNumber) { " +
                    "paymentSchedules(first: 10, includeDormant: false, active: true) { __typename ...paymentSchedulesEdges }" +
                    " number __typename } }  fragment paymentSchedulesEdges on PaymentScheduleConnectionTypeConnection { edges { node { id paymentAmount paymentDay paymentFrequency paymentFrequencyMultiplier validTo validFrom isVariablePaymentAmount isPaymentHoliday reason totalDebtAmount paymentAdequacyAdjustment scheduleType __typename } } }"
    }

    data class Data constructor(
        val account: PaymentSchedulesAccount?,
    ) : Query.Data

    data class PaymentSchedules constructor(
        val __typename: String,
        val paymentSchedulesEdges: PaymentSchedulesEdges,
    )

    /**
     * Both fields are nullable, so either one can be absent while __typename is still present.
     */
    data class PaymentSchedulesAccount constructor(
        val paymentSchedules: PaymentSchedules?,
        val number: String?,
        val __typename: String,
    )
}
