/*
 * Describes a GraphQL query for an account's payment schedules on one ledger, filtered by optional
 * dormant and active flags, together with classes for its response. Apollo calls adapter,
 * serializeVariables, rootField and document on an instance. AccountWrapperAdapter5 reads the
 * reply into GetPaymentSchedulesData, which leads to the account, its PaymentSchedules wrapper and
 * the shared PaymentSchedulesEdges type. Equality and hashing of the query cover all four
 * variables, so queries that differ in any filter are distinct.
 */
package app.account.models

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import app.account.queries.PaymentSchedulesFilteredQuery
import app.action.model.PaymentSchedulesEdges
import app.banking.QuerySchema
import app.graphql.adapter.AccountFilterWriter
import app.graphql.adapter.AccountWrapperAdapter5

/**
 * accountNumber and ledgerNumber fill non-null String! variables. includeDormant and active fill
 * nullable Boolean variables and may be left null.
 */
class GetPaymentSchedulesByLedgerQuery(
    val accountNumber: String,
    val ledgerNumber: String,
    val includeDormant: Boolean?,
    val active: Boolean?
) : Query<GetPaymentSchedulesByLedgerQuery.GetPaymentSchedulesData> {

    /**
     * obj() wraps the adapter so the whole response object is read into GetPaymentSchedulesData.
     */
    override fun adapter(): Adapter<GetPaymentSchedulesData> = AccountWrapperAdapter5.obj()

    override fun id(): String = "0b1e3b6855a68f5b44ddb05e2df026f271d406b7275211729b61ab6594375d41"

    override fun document(): String = getDocument()

    /**
     * Delegates variable writing to AccountFilterWriter, passing this instance and the caller's
     * flags unchanged.
     */
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) = AccountFilterWriter.writeVariables(writer, this, customScalarAdapters, withDefaultValues)

    /**
     * Root field named data on the schema's query type, with selections taken from
     * PaymentSchedulesFilteredQuery.
     */
    override fun rootField(): CompiledField = CompiledField.Builder("data", QuerySchema.holder.queryType)
        .selections(PaymentSchedulesFilteredQuery.selections).build()

    override fun name(): String = "GetPaymentSchedulesByLedger"


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GetPaymentSchedulesByLedgerQuery) return false

        if (accountNumber != other.accountNumber) return false
        if (ledgerNumber != other.ledgerNumber) return false
        if (includeDormant != other.includeDormant) return false
        if (active != other.active) return false

        return true
    }


    /**
     * Worked case: if accountNumber hashes to a, ledgerNumber hashes to b and both flags are null,
     * the result is (31*a+b)*961, because each null adds 0 before the next multiply by 31. Int
     * overflow simply wraps.
     */
    override fun hashCode(): Int {
        var result = accountNumber.hashCode()
        result = 31 * result + ledgerNumber.hashCode()
        result = 31 * result + (includeDormant?.hashCode() ?: 0)
        result = 31 * result + (active?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "GetPaymentSchedulesByLedgerQuery(accountNumber=$accountNumber, ledgerNumber=$ledgerNumber, " +
            "includeDormant=$includeDormant, active=$active)"
    }

    companion object {
        /**
         * Asks for at most the first 10 schedules and spreads the paymentSchedulesEdges fragment
         * on the connection type. PaymentSchedules keeps that fragment's data as its
         * paymentSchedulesEdges value.
         */
        fun getDocument() = "query GetPaymentSchedulesByLedger(\$accountNumber: String!, " +
            "\$ledgerNumber: String!, \$includeDormant: Boolean, \$active: Boolean) { " +
            "account(accountNumber: \$accountNumber) { " +
            "paymentSchedules(ledgerNumber: \$ledgerNumber, first: 10, includeDormant: \$includeDormant, " +
            "active: \$active) { __typename ...paymentSchedulesEdges } number __typename } } " +
            " fragment paymentSchedulesEdges on PaymentScheduleConnectionTypeConnection " +
            "{ edges { node { id paymentAmount paymentDay paymentFrequency paymentFrequencyMultiplier validTo " +
            "validFrom isVariablePaymentAmount isPaymentHoliday reason totalDebtAmount paymentAdequacyAdjustment " +
            "scheduleType __typename } } }"
    }

    /**
     * Wraps the paymentSchedules connection: __typename plus the fragment data. Both are required,
     * and equality and the hash cover both.
     */
    class PaymentSchedules(val __typename: String, val paymentSchedulesEdges: PaymentSchedulesEdges) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PaymentSchedules) return false

            if (__typename != other.__typename) return false
            if (paymentSchedulesEdges != other.paymentSchedulesEdges) return false

            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + paymentSchedulesEdges.hashCode()
            return result
        }

        override fun toString(): String {
            return "PaymentSchedules(__typename=$__typename, paymentSchedulesEdges=$paymentSchedulesEdges)"
        }
    }


    /**
     * Top of the parsed result; account is null when the response has none, and hashCode is then
     * 0.
     */
    class GetPaymentSchedulesData(val account: PaymentScheduleAccount?) : Query.Data {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is GetPaymentSchedulesData) return false

            if (account != other.account) return false

            return true
        }

        override fun hashCode(): Int {
            return account?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "Data(account=$account)"
        }
    }

    /**
     * paymentSchedules and number are nullable. __typename is always set and is the last value
     * folded into the hash.
     */
    class PaymentScheduleAccount(
        val paymentSchedules: PaymentSchedules?,
        val number: String?,
        val __typename: String
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PaymentScheduleAccount) return false

            if (paymentSchedules != other.paymentSchedules) return false
            if (number != other.number) return false
            if (__typename != other.__typename) return false

            return true
        }

        override fun hashCode(): Int {
            var result = paymentSchedules?.hashCode() ?: 0
            result = 31 * result + (number?.hashCode() ?: 0)
            result = 31 * result + __typename.hashCode()
            return result
        }

        override fun toString(): String {
            return "Account(paymentSchedules=$paymentSchedules, number=$number, __typename=$__typename)"
        }
    }
}
