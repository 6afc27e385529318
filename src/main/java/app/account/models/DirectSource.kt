/*
 * Asks whether an account may request a refund and what its maximum refund is, as an Apollo query
 * built around one account number. serializeVariables writes that number as the single variable,
 * and adapter() parses the reply into Data, whose Account holds a RequestRefundEligibility and a
 * MaximumRefund next to the number and typename. Every response type is an immutable value holder
 * with field-by-field equals and hashCode, so identical replies compare equal.
 */
package app.account.models

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import app.account.queries.RefundEligibilityQuery
import app.banking.MaximumRefundReasonChoices
import app.banking.QuerySchema
import app.graphql.adapter.AccountNumberInputAdapter
import app.graphql.adapter.RefundAccountWrapperAdapter

/**
 * Description: Retrieves the refund status of the account. This includes both eligibility for refund and maximum refund amount.
 * */
class DirectSource(accountNumber: String) : Query<DirectSource.Data> {
    /**
     * Required; sent as the non-null $accountNumber variable and the only input to equals and
     * hashCode.
     */
    private val accountNumber: String
    override fun id(): String {
        // Constant identifier for this operation, the same for every account number.
        return "306c55c42c3868628cc3fb77824932e48abdf065d60de1b48cd068721278bc57"
    }

    override fun document(): String {
        return Companion.document()
    }

    override fun name(): String {
        // Operation name matching the name declared in the query text from document().
        return "GetRequestRefund"
    }

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        // Writes accountNumber into the JSON variables object, passing withDefaultValues through
        // unchanged.
        AccountNumberInputAdapter.writeAccountNumberInput(
            writer,
            this,
            customScalarAdapters,
            withDefaultValues
        )
    }

    override fun adapter(): Adapter<Data> {
        // obj() wraps RefundAccountWrapperAdapter so it reads the whole response object into Data.
        return RefundAccountWrapperAdapter.obj()
    }

    override fun rootField(): CompiledField {
        // Describes the response as a field named "data" on the query root type, with selections
        // from RefundEligibilityQuery that must stay in line with the query text.
        return CompiledField.Builder("data", QuerySchema.getQueryType()).selections(RefundEligibilityQuery.getSelections()).build()
    }

    fun getAccountNumber(): String {
        return accountNumber
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is DirectSource) {
            return false
        }
        val that: DirectSource = other
        // Queries for the same account number are equal and hash alike, so they can serve as map
        // or set keys.
        return accountNumber == that.accountNumber
    }

    override fun hashCode(): Int {
        return accountNumber.hashCode()
    }

    override fun toString(): String {
        return "GetRequestRefundQuery(accountNumber=" + accountNumber + ")"
    }

    /**
     * Top-level result; account is null when no account comes back for the number sent.
     */
    class Data(private val account: Account?) : Query.Data {
        fun getAccount(): Account? {
            return account
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is Data) {
                return false
            }
            val that: Data = other
            // == is null-aware, so two results that both lack an account compare equal.
            return account == that.account
        }

        override fun hashCode(): Int {
            return if (account == null) 0 else account.hashCode()
        }

        override fun toString(): String {
            return "Data(account=" + account + ")"
        }

    }

    /**
     * Both refund parts are nullable, so a caller must handle an account that carries either one,
     * both or neither.
     */
    class Account(
        private val requestRefundEligibility: RequestRefundEligibility?,
        private val maximumRefund: MaximumRefund?,
        private val number: String?,
        private val typename: String
    ) {
        fun getRequestRefundEligibility(): RequestRefundEligibility? {
            return requestRefundEligibility
        }

        fun getMaximumRefund(): MaximumRefund? {
            return maximumRefund
        }

        fun getNumber(): String? {
            return number
        }

        fun getTypename(): String {
            return typename
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is Account) {
                return false
            }
            val that: Account = other
            if (if (requestRefundEligibility == null) that.requestRefundEligibility != null else requestRefundEligibility != that.requestRefundEligibility) return false
            if (if (maximumRefund == null) that.maximumRefund != null else maximumRefund != that.maximumRefund) return false
            if (if (number == null) that.number != null else number != that.number) return false
            // typename is non-null, so a plain == comparison finishes the check.
            return typename == that.typename
        }

        override fun hashCode(): Int {
            var __result: Int = if (requestRefundEligibility == null) 0 else requestRefundEligibility.hashCode()
            __result = 31 * __result + (if (maximumRefund == null) 0 else maximumRefund.hashCode())
            __result = 31 * __result + (if (number == null) 0 else number.hashCode())
            __result = 31 * __result + typename.hashCode()
            return __result
        }

        override fun toString(): String {
            return ("Account(requestRefundEligibility=" + requestRefundEligibility
                    + ", maximumRefund=" + maximumRefund
                    + ", number=" + number
                    + ", __typename=" + typename
                    + ")")
        }

    }

    /**
     * canRequestRefund is always present; reason is optional text that may accompany the answer.
     */
    class RequestRefundEligibility(private val canRequestRefund: Boolean, private val reason: String?) {
        fun getCanRequestRefund(): Boolean {
            return canRequestRefund
        }

        fun getReason(): String? {
            return reason
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is RequestRefundEligibility) {
                return false
            }
            val that: RequestRefundEligibility = other
            // The Boolean is checked first because it is never null, so a mismatch there returns
            // without comparing reason.
            if (canRequestRefund != that.canRequestRefund) return false
            return if (reason == null) that.reason == null else reason == that.reason
        }

        override fun hashCode(): Int {
            // Starts from the Boolean hash, 1231 for true or 1237 for false; with a null reason,
            // true gives 31 * 1231 + 0 = 38161.
            var result: Int = canRequestRefund.hashCode()
            result = 31 * result + (if (reason == null) 0 else reason.hashCode())
            return result
        }

        override fun toString(): String {
            return "RequestRefundEligibility(canRequestRefund=" + canRequestRefund + ", reason=" + reason + ")"
        }

    }

    /**
     * amount and recommendedBalance are nullable integers as the server returns them, and
     * reasonToRecommendAmount is an optional MaximumRefundReasonChoices value.
     */
    class MaximumRefund(
        private val amount: Int?,
        private val recommendedBalance: Int?,
        private val reasonToRecommendAmount: MaximumRefundReasonChoices?
    ) {
        fun getAmount(): Int? {
            return amount
        }

        fun getReasonToRecommendAmount(): MaximumRefundReasonChoices? {
            return reasonToRecommendAmount
        }

        fun getRecommendedBalance(): Int? {
            return recommendedBalance
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is MaximumRefund) {
                return false
            }
            val that: MaximumRefund = other
            if (if (amount == null) that.amount != null else !amount.equals(that.amount)) return false
            if (if (recommendedBalance == null) that.recommendedBalance != null else !recommendedBalance.equals(
                    that.recommendedBalance
                )
            ) return false
            // The enum field is nullable, so == treats two missing reasons as equal.
            return reasonToRecommendAmount == that.reasonToRecommendAmount
        }

        override fun hashCode(): Int {
            // Folds amount, recommendedBalance and reasonToRecommendAmount with the factor 31,
            // using 0 for each null, so a result with all three null hashes to 0.
            var __result = if (amount == null) 0 else amount.hashCode()
            __result = 31 * __result + (if (recommendedBalance == null) 0 else recommendedBalance.hashCode())
            __result = 31 * __result + (if (reasonToRecommendAmount == null) 0 else reasonToRecommendAmount.hashCode())
            return __result
        }

        override fun toString(): String {
            return ("MaximumRefund(amount=" + amount
                    + ", recommendedBalance=" + recommendedBalance
                    + ", reasonToRecommendAmount=" + reasonToRecommendAmount
                    + ")")
        }

    }

    companion object {
        fun document(): String {
            // Selects eligibility and maximum refund in one request, with number and __typename
            // alongside, so one round trip fills the whole Account.
            return "query GetRequestRefund(\$accountNumber: String!) { account(accountNumber: \$accountNumber) { requestRefundEligibility { canRequestRefund reason } maximumRefund { amount recommendedBalance reasonToRecommendAmount } number __typename } }"
        }
    }

    init {
        // The field has no initializer, so this block must assign it before any getter, equals or
        // hashCode call reads it.
        this.accountNumber = accountNumber
    }
}
