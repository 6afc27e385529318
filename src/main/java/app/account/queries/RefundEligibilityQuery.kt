/*
 * Describes, as Apollo compiled selections, an account query for refund eligibility and the
 * maximum refund. It has no connections or paging: the account object holds two plain objects
 * alongside number and __typename. accountNumber is the only variable used.
 */
package app.account.queries

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import app.banking.AccountFields
import app.banking.BooleanType
import app.banking.IntType
import app.banking.MaximumRefundReasonChoices
import app.banking.MaximumRefundType
import app.banking.QuerySchema
import app.banking.RequestRefundEligibilityTypeSchema
import app.banking.StringType

/**
 * Immutable selection lists, initialized in declaration order.
 */
object RefundEligibilityQuerySelections {
    /**
     * canRequestRefund is declared non-null, while reason is a nullable string.
     */
    private val eligibilityFields: List<CompiledSelection> =
        listOf(
            CompiledField.Builder("canRequestRefund", BooleanType.type.notNull()).build(),
            CompiledField.Builder("reason", StringType.type).build()
        )

    /**
     * amount and recommendedBalance are nullable Int fields. reasonToRecommendAmount is a nullable
     * enum of MaximumRefundReasonChoices.
     */
    private val refundAmountFields: List<CompiledSelection> =
        listOf(
            CompiledField.Builder("amount", IntType.type).build(),
            CompiledField.Builder("recommendedBalance", IntType.type).build(),
            CompiledField.Builder("reasonToRecommendAmount", MaximumRefundReasonChoices.type).build()
        )

    /**
     * Both objects are nullable fields of the account, selected with the eligibility and amount
     * lists above, next to the account's number and __typename.
     */
    private val accountFields: List<CompiledSelection> =
        listOf(
            CompiledField.Builder("requestRefundEligibility", RequestRefundEligibilityTypeSchema.type)
                .selections(eligibilityFields)
                .build(),
            CompiledField.Builder("maximumRefund", MaximumRefundType.type)
                .selections(refundAmountFields)
                .build(),
            CompiledField.Builder("number", StringType.type).build(),
            CompiledField.Builder("__typename", StringType.type.notNull()).build()
        )

    /**
     * Public root: the account chosen by accountNumber, with the account fields above.
     */
    val accountSelections: List<CompiledSelection> =
        listOf(
            CompiledField.Builder("account", AccountFields.type)
                .arguments(listOf(CompiledArgument.Builder(QuerySchema.accountNumberArgument).value(CompiledVariable("accountNumber")).build()))
                .selections(accountFields)
                .build()
        )
}
