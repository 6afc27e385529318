package app.account.queries

import app.banking.AccountFields
import app.banking.BooleanType
import app.banking.IntType
import app.banking.MaximumRefundReasonChoices
import app.banking.MaximumRefundType
import app.banking.QuerySchema
import app.banking.RequestRefundEligibilityTypeSchema
import app.banking.StringType

/**
 * Reads refund eligibility and the maximum refund for one account in a single request, with no
 * paging.
 */
object RefundEligibilityQuerySelections {
    private val eligibilityFields: List<M4.z_2> =
        listOf(
            M4.t.a_2("canRequestRefund", M4.v_2.b(BooleanType.type)).c(),
            M4.t.a_2("reason", StringType.type).c()
        )

    /**
     * amount and recommendedBalance are IntType, and reasonToRecommendAmount takes
     * MaximumRefundReasonChoices values.
     */
    private val refundAmountFields: List<M4.z_2> =
        listOf(
            M4.t.a_2("amount", IntType.type).c(),
            M4.t.a_2("recommendedBalance", IntType.type).c(),
            M4.t.a_2("reasonToRecommendAmount", MaximumRefundReasonChoices.type).c()
        )

    private val accountFields: List<M4.z_2> =
        listOf(
            M4.t.a_2("requestRefundEligibility", RequestRefundEligibilityTypeSchema.type)
                .e(eligibilityFields)
                .c(),
            M4.t.a_2("maximumRefund", MaximumRefundType.type)
                .e(refundAmountFields)
                .c(),
            M4.t.a_2("number", StringType.type).c(),
            M4.t.a_2("__typename", M4.v_2.b(StringType.type)).c()
        )

    val accountSelections: List<M4.z_2> =
        listOf(
            M4.t.a_2("account", AccountFields.type)
                .b(listOf(M4.p_2.a_2(QuerySchema.accountNumberArgument).b(M4.B_2("accountNumber")).a()))
                .e(accountFields)
                .c()
        )
}
